package telnerex.newreports.chart;

/**
 * A row of a quick report: the value of each of the report's columns.
 */
public interface QuickReportRow {

	/**
	 * The value shown under the report column with this index.
	 */
	Object getValueForColumn(int column);

}
