package telnerex.reports;

/**
 * Report of the jobs on media.
 */
public class JobsOnMediaRptTaskItem extends ReportTaskItem {

	public JobsOnMediaRptTaskItem() {
		// Always schedules report type 7737; it has no other constructor.
		super(7737);
	}

}
