package com.jidesoft.chart;

/** Stand-in for JIDE Charts' ChartType (commercial, not served): how a Chart draws its points. */
public enum ChartType {
	/**
	 * Only PIE is defined here; JIDE's ChartType also has XY and BAR.
	 */
	PIE
}
