package telnerex.reports;

/**
 * Online content indexing report.
 */
public class OnlineContentRptTaskItem extends ReportTaskItem {

	public OnlineContentRptTaskItem() {
		// Always schedules report type 7788; it has no other constructor.
		super(7788);
	}

}
