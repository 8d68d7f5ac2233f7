package telnerex.cte.component.chart;

/**
 * A point of a chart: its series and its index in the series.
 */
public class ChartPointEx {
	/**
	 * Both indexes are fixed at construction, so a point never changes.
	 */
	private final int seriesIndex;
	private final int pointIndex;

	public ChartPointEx(int seriesIndex, int pointIndex) {
		this.seriesIndex = seriesIndex;
		this.pointIndex = pointIndex;
	}

	public int getSeriesIndex() {
		return seriesIndex;
	}

	public int getPointIndex() {
		return pointIndex;
	}
}
