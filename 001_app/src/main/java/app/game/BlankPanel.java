package app.game;

import com.fentador.desktop.StatePanel;

import java.awt.Color;

import javax.swing.JPanel;

/**
 * Empty black placeholder shown before the first state; it never shows side or info panels, so
 * it has none to place or to give up.
 */
public class BlankPanel extends StatePanel {

	public BlankPanel() {
		setOpaque(true);
		setBackground(Color.BLACK);
	}

	@Override
	protected void setPanels(JPanel leftPanel, JPanel rightPanel) {
	}

	@Override
	protected void detachPanels(JPanel leftPanel, JPanel rightPanel) {
	}
}
