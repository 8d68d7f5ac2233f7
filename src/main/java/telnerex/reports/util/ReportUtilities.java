package telnerex.reports.util;

import telnerex.cte.reports.components.ChartItem;
import telnerex.reports.chart.ChartPanelWrapper;

/**
 * Helpers that turn what a summary shows into report items.
 */
public class ReportUtilities {

	private ReportUtilities() {
	}

	/** The chart as a report item; first tells whether another chart follows it on its line. */
	public static ChartItem getChartItem(ChartPanelWrapper chart, boolean first) {
		return new ChartItem(chart.getTitle(), chart.getChartImage(), first);
	}

}
