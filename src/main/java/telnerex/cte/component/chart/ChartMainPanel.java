package telnerex.cte.component.chart;

import java.awt.Color;

/**
 * The colors of chart series, used in turn, and the places of a chart's legend.
 */
public class ChartMainPanel {
	/**
	 * Eight opaque colors given as RGB values.
	 */
	public static final Color[] SERIES_COLORS = { new Color(0x4F81BD), new Color(0xC0504D), new Color(0x9BBB59),
			new Color(0x8064A2), new Color(0x4BACC6), new Color(0xF79646), new Color(0x2C4D75), new Color(0x772C2A) };

	/** Where a chart's legend stands beside it. */
	public enum LegendPosition {
		RIGHT
	}

	/**
	 * The class holds constants only and is never instantiated.
	 */
	private ChartMainPanel() {
	}
}
