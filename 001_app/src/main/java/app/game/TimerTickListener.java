package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Goes back one page of clans; at the first page the previous button is disabled.
 */
class TimerTickListener implements ActionListener {

	final RefreshablePanel panel;

	TimerTickListener(RefreshablePanel panel) {
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		panel.start -= panel.getPageSize();
		if (panel.start <= 0) {
			panel.start = 0;
			panel.prevButton.setEnabled(false);
		}
		panel.startLoading();
	}
}
