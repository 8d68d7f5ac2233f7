package telnerex.reports;

/**
 * A report of the standard criteria (computers, groups, time range, data size change).
 */
public class DefaultRptTaskItem extends ReportTaskItem {

	public DefaultRptTaskItem(int reportType) {
		// The caller gives the report type; no criteria fields are added here.
		super(reportType);
	}

}
