/*
 * Default report type is one isModifySupported accepts; the other constructor takes any.
 */
package telnerex.reports;

/**
 * Job schedule report.
 */
public class JobSchRptTaskItem extends ReportTaskItem {

	public JobSchRptTaskItem() {
		super(7710);
	}

	public JobSchRptTaskItem(int reportType) {
		super(reportType);
	}

}
