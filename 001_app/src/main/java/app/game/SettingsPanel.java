package app.game;

import com.fentador.desktop.BaseState;
import com.fentador.desktop.TowerMenuPanel;

/**
 * The settings screen as its check box and link listeners see it; OptionsPanel builds it.
 */
public abstract class SettingsPanel extends TowerMenuPanel {

	protected SettingsPanel(BaseState state, String title) {
		super(state, title);
	}
}
