package telnerex.reports;

/**
 * Report of the jobs in storage policy copies.
 */
public class JobsInCopyRptTaskItem extends ReportTaskItem {

	public JobsInCopyRptTaskItem() {
		// Always schedules report type 7796; it has no other constructor.
		super(7796);
	}

}
