package telnerex.reports;

/**
 * CommCell readiness report (whether clients and MediaAgents are ready for jobs).
 */
public class CommCellReadynessReportTaskItem extends ReportTaskItem {

	public CommCellReadynessReportTaskItem() {
		// Always schedules report type 7791; it has no other constructor.
		super(7791);
	}

}
