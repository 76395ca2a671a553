package app.game;

/**
 * Holds the graph data in parallel arrays indexed by series, then by point.
 */
class PointsHistoryModel implements RenderContext {
	final int turns[];
	final String seriesNames[];
	final int[][] seriesSizes;
	final double[][] points;
	final StatsGraphPanel this$0;

	PointsHistoryModel(StatsGraphPanel panel, int turns[], String seriesNames[],
			int[][] seriesSizes, double[][] points) {
		this$0 = panel;
		this.turns = turns;
		this.seriesNames = seriesNames;
		this.seriesSizes = seriesSizes;
		this.points = points;
	}

	public String getFooter() {
		return Messages.get("label.Turn[i18n]: Turn");
	}

	/**
	 * The ARGB colour of a series: the turns array holds the colours passed in first.
	 */
	public int getColor(int xValue) {
		return turns[xValue];
	}

	public int getSeriesCount() {
		return seriesNames.length;
	}

	public String getSeriesLabel(int seriesIdx) {
		return seriesNames[seriesIdx];
	}

	/**
	 * The point count is the length of the series' seriesSizes row, not of its points row.
	 */
	public int getSeriesLength(int seriesIdx) {
		return seriesSizes[seriesIdx].length;
	}

	public double getValue(int seriesIdx, int pointIdx) {
		return points[seriesIdx][pointIdx];
	}

	public String getTitle() {
		return Messages.get("label.PointsHistory[i18n]: Points History");
	}
}
