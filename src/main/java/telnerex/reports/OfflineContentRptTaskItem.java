package telnerex.reports;

/**
 * Offline content indexing report.
 */
public class OfflineContentRptTaskItem extends ReportTaskItem {

	public OfflineContentRptTaskItem() {
		// Always schedules report type 7787; it has no other constructor.
		super(7787);
	}

}
