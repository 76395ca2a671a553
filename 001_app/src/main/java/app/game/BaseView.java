package app.game;

import java.awt.Dimension;

/**
 * Layout of a chart whose axes, grid, labels (title and footer) and values can be switched off. The
 * value range starts at zero and scales to the data unless a range is given.
 */
public class BaseView extends BoxStyle {
	private boolean axes = true, arrows, grid = true, labels = true, values = true, spacing, border;
	private double minValue, maxValue;

	@Override
	public Dimension computeSize() {
		Margins m = getMargins();
		return new Dimension(m.getLeft() + m.getRight() + 160, m.getTop() + m.getBottom() + 100);
	}

	public Margins getMargins() {
		return getPadding();
	}

	public int getForegroundColor() {
		return getBorderColor();
	}

	public void setAxesVisible(boolean visible) {
		axes = visible;
	}

	public void setGridVisible(boolean visible) {
		grid = visible;
	}

	public void setLabelsVisible(boolean visible) {
		labels = visible;
	}

	public void setValuesVisible(boolean visible) {
		values = visible;
	}

	public boolean hasAxes() {
		return axes;
	}

	public boolean hasArrows() {
		return arrows;
	}

	public boolean hasGrid() {
		return grid;
	}

	public boolean hasTitle() {
		return labels;
	}

	public boolean hasFooter() {
		return labels;
	}

	public boolean hasSpacing() {
		return spacing;
	}

	public boolean hasBorder() {
		return border;
	}

	public boolean showValues() {
		return values;
	}

	public boolean isZeroBased() {
		return minValue == 0;
	}

	public boolean isAutoScale() {
		return maxValue <= minValue;
	}

	public double getMinValue() {
		return minValue;
	}

	public double getMaxValue() {
		return maxValue;
	}
}
