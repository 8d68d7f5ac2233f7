/*
 * Report task item typed by its caller; adds no state of its own.
 */
package telnerex.reports;

/**
 * CommCell summary report.
 */
public class CommCellSummaryReportTaskItem extends ReportTaskItem {

	public CommCellSummaryReportTaskItem(int reportType) {
		super(reportType);
	}

}
