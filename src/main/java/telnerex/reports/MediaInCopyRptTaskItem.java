package telnerex.reports;

/**
 * Report of the media of storage policy copies.
 */
public class MediaInCopyRptTaskItem extends ReportTaskItem {

	public MediaInCopyRptTaskItem() {
		// Always schedules report type 7755; it has no other constructor.
		super(7755);
	}

}
