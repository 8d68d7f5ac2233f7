/*
 * Default constructor's type, 7715, is one isModifySupported accepts; the other takes any type.
 */
package telnerex.reports;

/**
 * Backup job summary report.
 */
public class BackupRptTaskItem extends ReportTaskItem {

	public BackupRptTaskItem() {
		super(7715);
	}

	public BackupRptTaskItem(int reportType) {
		super(reportType);
	}

}
