package app.game;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A click on the rater selects the star under the mouse once and tells the listeners; leaving
 * the rater clears the rollover.
 */
class RatingMouseListener extends MouseAdapter {

	final StarRater rater;

	RatingMouseListener(StarRater rater) {
		this.rater = rater;
	}

	@Override
	public void mouseClicked(MouseEvent event) {
		if (rater.isEnabled() && !rater.done) {
			rater.done = true;
			rater.rollover = 0;
			rater.setSelection(1 + event.getX() / StarRater.emptyImage.getWidth(null));
			for (int i = 0; i < rater.listeners.size(); i++) {
				((IndexCallback) rater.listeners.get(i)).invoke(rater.selection);
			}
		}
	}

	@Override
	public void mouseExited(MouseEvent event) {
		rater.rollover = 0;
		rater.repaint();
	}
}
