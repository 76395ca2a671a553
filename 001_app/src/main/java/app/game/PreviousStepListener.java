/*
 * Moves the timeline back one page and reloads it.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PreviousStepListener implements ActionListener {

	final MapListPanel timeline;
	
	PreviousStepListener(MapListPanel timeline) {
		this.timeline = timeline;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		timeline.start -= timeline.getPageSize();

		// The start is clamped at zero and the previous button disabled there: start 5 with page
		// size 10 gives -5, which becomes 0.
		if (timeline.start <= 0) {
			timeline.start = 0;
			timeline.prevButton.setEnabled(false);
		}
		timeline.reload();
	}
}
