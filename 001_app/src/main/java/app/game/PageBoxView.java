package app.game;

import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.text.BoxView;
import javax.swing.text.Element;
import javax.swing.text.View;
import javax.swing.text.JTextComponent;

/**
 * Lays its children out top to bottom on one page-sized box so the content can be painted page by
 * page.
 */
class PageBoxView extends BoxView {

	final JTextComponent owner;

	public PageBoxView(JTextComponent owner, Element e, View v, int width, int height) {
		super(e, BoxView.Y_AXIS);
		this.owner = owner;
		setParent(v);
	    
		// set the proper size for this view (ourself as the page)
		setSize(width, height);
		// Layout must run here so child spans are known before paintVisiblePages or
		// firstVisibleIndex read them.
		layout(width, height);
	}

	/**
	 * Paints the children of page number "pages" (zero-based); returns false once every child has
	 * been shown on earlier pages.
	 */
	public boolean paintVisiblePages(Graphics2D g2d, int pages) {
		// get the first non-visible view based on pages which is ok to draw
		int firstIndex = this.firstVisibleIndex(pages);
		
		// quit (no more components to print for that page)
		if (firstIndex >= this.getViewCount()) {
			return false;
		}
		
		// initialize the child painting rectangle based on first view
		Rectangle rect = new Rectangle();
		int top = 0;
		int bottom = this.getHeight();
		
		// paint all the components that fit into this page
		for (int i = firstIndex; i < this.getViewCount(); i++) {
			rect.x = 0;
			rect.y = top;
			rect.width = this.getSpan(X_AXIS, i);
			rect.height = this.getSpan(Y_AXIS, i);
			// A child that does not fully fit is left for the next page, matching the skip rule in
			// firstVisibleIndex.
			if (top + this.getSpan(Y_AXIS, i) > bottom) {
				break;
			}
			this.paintChild(g2d, rect, i);
			top += this.getSpan(Y_AXIS, i);
		}
		
		// a page was painted
		return true;
	}

	/**
	 * Calculates the first view in this view that has not been shown on a previous page.
	 */
	private int firstVisibleIndex(int pages) {
		int result = 0;
		for (int i = 0; i < pages; i++) {
			int bottom = this.getHeight();
			// A child taller than the whole page never fits, so it and everything after it are
			// never painted.
			while (result < this.getViewCount() && this.getSpan(Y_AXIS, result) <= bottom) {
				bottom -= this.getSpan(Y_AXIS, result++);
			}
		}
		return result;
	}
}
