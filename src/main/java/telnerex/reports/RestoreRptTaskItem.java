/*
 * Restore summary report task; its default type is absent from isModifySupported's set.
 */
package telnerex.reports;

/**
 * Restore job summary report.
 */
public class RestoreRptTaskItem extends ReportTaskItem {

	public RestoreRptTaskItem() {
		super(7720);
	}

	public RestoreRptTaskItem(int reportType) {
		super(reportType);
	}

}
