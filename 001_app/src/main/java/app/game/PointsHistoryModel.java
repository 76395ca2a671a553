/*
 * Supplies a StatsGraphPanel chart with its title, footer, series names, colours and per-series
 * point values from arrays passed in at construction.
 */
package app.game;

class PointsHistoryModel implements RenderContext {
	final int colors[];
	final String seriesNames[];
	final int[][] seriesSizes;
	final double[][] points;
	final StatsGraphPanel owner;

	PointsHistoryModel(StatsGraphPanel panel, int colors[], String seriesNames[],
			int[][] seriesSizes, double[][] points) {
		owner = panel;
		this.colors = colors;
		this.seriesNames = seriesNames;
		this.seriesSizes = seriesSizes;
		this.points = points;
	}

	public String getFooter() {
		return Messages.get("label.Turn[i18n]: Turn");
	}

	/**
	 * The ARGB colour of a series, from the colors array.
	 */
	public int getColor(int xValue) {
		return colors[xValue];
	}

	public int getSeriesCount() {
		return seriesNames.length;
	}

	public String getSeriesLabel(int seriesIdx) {
		return seriesNames[seriesIdx];
	}

	/**
	 * A series' length comes from the length of its seriesSizes row, not from its points row.
	 */
	public int getSeriesLength(int seriesIdx) {
		return seriesSizes[seriesIdx].length;
	}

	/**
	 * Indexes points directly, so pointIdx must stay below the length of that series' points row.
	 */
	public double getValue(int seriesIdx, int pointIdx) {
		return points[seriesIdx][pointIdx];
	}

	public String getTitle() {
		return Messages.get("label.PointsHistory[i18n]: Points History");
	}
}
