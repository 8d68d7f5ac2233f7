/*
 * Job summary report task typed by the caller, with nothing added.
 */
package telnerex.reports;

/**
 * Job summary report.
 */
public class JobsRptTaskItem extends ReportTaskItem {

	public JobsRptTaskItem(int reportType) {
		super(reportType);
	}

}
