package app.game;

import com.elvovex.lib.base.gui.swing.image.ImageConverter;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

public class StarRater extends JPanel {
	
	List listeners = new ArrayList();
	
	private int stars;
	private float rating;
	int selection;
	long votes;

	int rollover;
	
	boolean done;
	
	// The star images' data did not ship: a blank 16x16 placeholder image in their place.
	private static final byte[] BLANK = {31, -117, 8, 0, 0, 0, 0, 0, 0, -1, 91, -13, -106, -127, -75, -100, -123, 65, -128, 65, -96, -76, -120, -127, 41, -38, -45, 119, 87, -126, 90, -39, -85, 77, 75, -103, 24, 24, 42, 10, 24, 24, 24, 25, 70, -63, 40, 24, 5, 35, 23, 0, 0, -25, -74, 14, -106, 33, 4, 0, 0};
	static final Image emptyImage = ImageConverter.fromBytes(BLANK);
	private static final Image fullImage = ImageConverter.fromBytes(BLANK);
	private static final Image rolloverImage = ImageConverter.fromBytes(BLANK);
	private static final Image selectionImage = ImageConverter.fromBytes(BLANK);
	
	public StarRater() {
		this(5);
	}

	public StarRater(int stars) {
		this(stars, 0);
	}

	public StarRater(int stars, float rating) {
		this(stars, rating, 0);
	}

	public StarRater(int stars, float rating, int selection) {
		this(stars, rating, selection, -1);
	}

	public StarRater(int stars, float rating, int selection, long votes) {
		this.stars = stars;
		this.rating = rating;
		this.selection = selection;
		this.votes = votes;
		rollover = 0;
		done = false;
		
		setOpaque(false);
		setLayout(null);
		addMouseMotionListener(new RolloverMouseListener(this));
		addMouseListener(new RatingMouseListener(this));
		
		updateTooltip();
	}
	
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		if (!enabled) {
			rollover = 0;
			repaint();
		}
	}	
	
	public void setRating(float rating) {
		this.rating = rating;
		repaint();
	}

	public void setSelection(int selection) {		
		this.selection = selection;
		repaint();
	}	
	
	public void setVotes(long votes) {
		this.votes = votes;
		updateTooltip();
	}
	
	final void updateTooltip() {
		if (votes < 0) {
			setToolTipText(null);
		} else {
			setToolTipText(Messages.translate("label.Votes[i18n]: Votes") + ": " + votes);
		}
	}
	
	protected void paintComponent(Graphics g) {
		int width = emptyImage.getWidth(null);
		int height = emptyImage.getHeight(null);
		
		int renderX = 0;
		for (int i = 0; i < stars; i++) {
			g.drawImage(emptyImage, renderX, 0, null);
			
			// render full?
			if (rating > i) {
				// render only partially?
				int renderWidth = width;
				if (rating < (i+1)) {
					renderWidth = Math.round((rating-i)*width);
				}			
				
				g.drawImage(fullImage, renderX, 0, renderX + renderWidth, height, 0, 0, renderWidth, height, null);				
			}
			
			// render selection
			if (selection > i) {
				g.drawImage(selectionImage, renderX, 0, null);
			}			

			// render rollover
			if (rollover > i) {
				g.drawImage(rolloverImage, renderX, 0, null);
			}
						
			renderX = renderX + width;
		}
	}	
	
	public Dimension getPreferredSize() {
		return new Dimension(stars * emptyImage.getWidth(null), emptyImage.getHeight(null));
	}
	
	public void addListener(IndexCallback l) {
		listeners.add(l);
	}

}
