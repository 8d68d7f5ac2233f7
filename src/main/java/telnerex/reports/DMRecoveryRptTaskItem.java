package telnerex.reports;

/**
 * Data migration (archive) recovery job report.
 */
public class DMRecoveryRptTaskItem extends ReportTaskItem {

	public DMRecoveryRptTaskItem() {
		// Always schedules report type 7719; it has no other constructor.
		super(7719);
	}

}
