package app.game;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

/**
 * Static helper that draws a stacked area chart, falling back to one stacked bar when series hold
 * a single point.
 */
public class BarChartRenderer {

	private BarChartRenderer() {
	}

	public static void paintChart(Graphics g0, int w, int h, EmptyView v, RenderContext s) {

		/*
		 * Cast to Graphics2D, in order to set the rendering hints
		 */
		Graphics2D g = (Graphics2D) g0;

		/* Enable anti-aliasing, for fonts and geometry */
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);

		Margins m = v.getMargins();
		int mLeft = m.getLeft();
		int mRight = m.getRight();
		int mTop = m.getTop();
		int mBottom = m.getBottom();

		int xx = mLeft;
		int yy = mTop;
		int ww = w - mLeft - mRight;
		int hh = h - mTop - mBottom;

		Color fgColor = new Color(v.getForegroundColor(), true);
		Color bgColor = new Color(v.getBackgroundColor(), true);

		/* Set default font */
		g0.setFont(v.getFont());

		/* Fill background */
		g0.setColor(bgColor);
		g0.fillRect(xx, yy, ww, hh);

		/*
		 * Calculate and draw the actual chart
		 */
		if (s != null) {
			// Starts at MAX_VALUE so any series is shorter; with no series len is 0 and
			// nothing is drawn.
			int len = s.getSeriesCount() > 0 ? Integer.MAX_VALUE : 0;
			
			/* Determine length of shortest series */
			for(int series=0; series<s.getSeriesCount(); series++) {
				if(s.getSeriesLength(series) < len) len = s.getSeriesLength(series);
			}
			
			double lower, upper;
			
			/*
			 * The lower extremal is dependent on the zero base policy flag
			 */
			if(v.isZeroBased()) {
				lower = 0;
			} else {
				lower = v.getMinValue();
			}
			
			/*
			 * Find the upper extremal, which is dependent on the various scaling
			 * flags:
			 */
			if(v.isAutoScale()) {
				// Double.MIN_VALUE is the smallest positive double, not the most negative, so
				// all-negative sums leave upper near zero.
				upper = Double.MIN_VALUE;
				
				// Autoscale uses the largest stacked total over all indices, e.g. series 3 and 5
				// at an index give 8.
				for(int index=0; index<len; index++) {
					double sum = 0;
					for(int series=0; series<s.getSeriesCount(); series++) {
						sum += s.getValue(series, index);
					}
					if(sum>upper) upper = sum;
				}
			} else {
				upper = v.getMaxValue();
			}
			
			double[] bottom = new double[len];
			// Pixels per value unit; if upper equals lower this divides by zero and yields
			// infinity.
			double gain = hh/(upper-lower);
			
			if(len == 1) {
				int base = yy+hh;
				for(int series=0; series<s.getSeriesCount(); series++) {
					int left = base;
					bottom[0] += s.getValue(series, 0);
					int top = yy+hh -(int) Math.round(bottom[0]*gain);
					
					Color color = new Color(s.getColor(series));
					g0.setColor(color);
					g0.fillRect(xx, top, ww, left-top);
					/* The next series stacks on top of this one */
					base = top;
					
					if(v.showValues()) {
						int ppp = (left + top)/2;
						String label = s.getSeriesLabel(series);
						FontMetrics metrics = g0.getFontMetrics();
						int fontHeight = metrics.getHeight();
						g0.setColor(fgColor);
						g0.drawString(label, xx + ww + 2, ppp - fontHeight/2 + metrics.getAscent());
					}
				}
			} else if(len >= 2) {
				// Polygon arrays: the first len points run left to right along the lower edge, the
				// last len return right to left along the upper edge.
				int[] x = new int[2*len];
				int[] y = new int[2*len];
				
				// For len 3 and width 100, points fall at x offsets 0, 50, 100.
				double dx = ww/(len-1.0);
				
				for(int index=0; index<len; index++) {
					x[index] = (int) Math.round(index*dx) + xx;
					x[2*len-index-1] = x[index];
					y[index] = yy+hh;
					y[2*len-index-1] = y[index];
				}
				
				for(int series=0; series<s.getSeriesCount(); series++) {
					/* Start from the top of the previous data */
					for(int index=0; index<len; index++) {
						// Each new band's lower edge is copied from the previous band's upper
						// edge, so the series stack.
						y[index] = y[2*len-index-1];
					}
					/* Add series values */
					for(int index=0; index<len; index++) {
						bottom[index] += s.getValue(series, index);
						y[2*len-index-1] = yy+hh -(int) Math.round(bottom[index]*gain);
					}
					Color color = new Color(s.getColor(series));
					g0.setColor(color);
					g0.fillPolygon(x, y, 2*len);
					
					if(v.showValues()) {
						// Label sits at the midpoint of the band's right edge, drawn just outside
						// the plot area.
						int ppp = (y[len-1]+y[len])/2;
						String label = s.getSeriesLabel(series);
						FontMetrics metrics = g0.getFontMetrics();
						int fontHeight = metrics.getHeight();
						g0.setColor(fgColor);
						g0.drawString(label, xx + ww + 2, ppp - fontHeight/2 + metrics.getAscent());
					}
				}
			}
		}

		/*
		 * Draw axes
		 */
		if (v.hasAxes()) {
			int d = 0;

			if (v.hasArrows())
				d = 5;

			g0.setColor(fgColor);
			// Arrow length d of 5 extends the axes beyond the plot when arrows are enabled.
			g0.drawLine(xx, yy - d, xx, yy + hh - 1);
			g0.drawLine(xx + 1, yy + hh - 1, xx + ww - 1 + d, yy + hh - 1);

			if (v.hasArrows()) {
				g0.drawLine(xx, yy - d, xx - 2, yy - d + 2);
				g0.drawLine(xx, yy - d, xx + 2, yy - d + 2);
				g0.drawLine(xx + ww - 1 + d, yy + hh - 1, xx + ww - 1 + d - 2, yy + hh - 1 - 2);
				g0.drawLine(xx + ww - 1 + d, yy + hh - 1, xx + ww - 1 + d - 2, yy + hh - 1 + 2);
			}
		}

		/*
		 * Render title
		 */
		if (v.hasTitle() && s != null) {
			// Reads the title from s, which the chart body allows to be null; it is skipped
			// then.
			String title = s.getTitle();

			/*
			 * The label's width and height are taken from the metrics of the
			 * current font.
			 */
			FontMetrics fm = g0.getFontMetrics();
			int stringWidth = fm.stringWidth(title);
			int fontHeight = fm.getHeight();

			/* Centered horizontally, within the top margin */
			g0.drawString(title, xx + ((ww - stringWidth) / 2), (mTop - fontHeight) / 2 + fm.getAscent());
		}

		if (v.hasSpacing()) {
		}

		/*
		 * Render footer
		 */
		if (v.hasFooter() && s != null) {
			String footer = s.getFooter();

			/*
			 * The label's width and height are taken from the metrics of the
			 * current font.
			 */
			FontMetrics fm = g0.getFontMetrics();
			int stringWidth = fm.stringWidth(footer);
			int fontHeight = fm.getHeight();

			int yPos = yy + hh + 2;
			if (v.hasSpacing())
				yPos += fontHeight + 2;

			/* Centered horizontally, below the chart */
			g0.drawString(footer, xx + ((ww - stringWidth) / 2), yPos + fm.getAscent());
		}

		if (v.hasGrid()) {}

		if (v.hasBorder()) {}

	}
}
