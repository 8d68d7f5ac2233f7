package telnerex.cte.util;

import com.jidesoft.chart.Chart;
import telnerex.cte.component.chart.ChartPointEx;

import java.awt.Color;

/**
 * Fills charts with data.
 */
public class ChartUtilities {
	private ChartUtilities() {
	}

	/**
	 * Shows values as pie slices: values[series][point], each series with its label and colour.
	 * append false replaces the chart's slices, true adds to them.
	 */
	public static void updatePieChart(Chart chart, double[][] values, String[] labels, Color[] colors,
			boolean append) {
		if (!append) {
			chart.clearPoints();
		}
		for (int series = 0; series < values.length; series++) {
			for (int point = 0; point < values[series].length; point++) {
				// labels and colors are indexed by series, so both need at least values.length
				// entries; all points of a series share its label and colour.
				chart.addPoint(new ChartPointEx(series, point), values[series][point], labels[series],
						colors[series]);
			}
		}
	}
}
