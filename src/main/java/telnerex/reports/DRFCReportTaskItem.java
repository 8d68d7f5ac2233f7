package telnerex.reports;

/**
 * Data retention forecast and compliance report.
 */
public class DRFCReportTaskItem extends ReportTaskItem {

	public DRFCReportTaskItem() {
		// Always schedules report type 7738; it has no other constructor.
		super(7738);
	}

}
