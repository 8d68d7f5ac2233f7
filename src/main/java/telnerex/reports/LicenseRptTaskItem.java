/*
 * Fixed report type, one that ReportTaskItem.isModifySupported reports as modifiable.
 */
package telnerex.reports;

/**
 * License summary report.
 */
public class LicenseRptTaskItem extends ReportTaskItem {

	public LicenseRptTaskItem() {
		super(7797);
	}

}
