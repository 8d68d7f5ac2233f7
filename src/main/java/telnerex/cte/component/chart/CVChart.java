package telnerex.cte.component.chart;

import com.jidesoft.chart.Chart;

/**
 * The console's chart (pie and bar charts of summaries and browse results).
 */
public class CVChart extends Chart {
	/**
	 * Adds nothing to Chart; only the serial version is pinned.
	 */
	private static final long serialVersionUID = 1L;
}
