package telnerex.reports;

/**
 * Report of the media in libraries.
 */
public class MediaInLibRptTaskItem extends ReportTaskItem {

	public MediaInLibRptTaskItem() {
		// Always schedules report type 7760; it has no other constructor.
		super(7760);
	}

}
