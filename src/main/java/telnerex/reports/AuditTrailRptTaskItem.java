package telnerex.reports;

/**
 * Audit trail report (operations done in the console).
 */
public class AuditTrailRptTaskItem extends ReportTaskItem {

	/**
	 * The caller gives the report type; no criteria fields are added here.
	 */
	public AuditTrailRptTaskItem(int reportType) {
		super(reportType);
	}

}
