package telnerex.reports;

/**
 * Administrative job summary report.
 */
public class AdminRptTaskItem extends ReportTaskItem {

	/**
	 * The caller gives the report type; no criteria fields are added here.
	 */
	public AdminRptTaskItem(int reportType) {
		super(reportType);
	}

}
