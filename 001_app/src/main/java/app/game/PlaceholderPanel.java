package app.game;

/**
 * Adds nothing to BasePanel.
 */
public class PlaceholderPanel extends BasePanel {

	}
