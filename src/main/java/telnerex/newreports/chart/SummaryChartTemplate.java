package telnerex.newreports.chart;

import java.text.NumberFormat;

/**
 * Shared settings of the summary charts: how their values are written.
 */
public class SummaryChartTemplate {

	private SummaryChartTemplate() {
	}

	/** Values with grouping and at most two decimals, in the console's locale. */
	public static NumberFormat getNumberFormatter() {
		// getNumberInstance gives a new instance on each call, so a caller may change it without
		// affecting others.
		NumberFormat format = NumberFormat.getNumberInstance();
		// For example, 1234.567 is written 1,234.57 in an English locale.
		format.setMaximumFractionDigits(2);
		return format;
	}

}
