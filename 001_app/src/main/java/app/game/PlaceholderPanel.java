package app.game;

/**
 * Adds nothing to BaseView.
 */
public class PlaceholderPanel extends BaseView {

	}
