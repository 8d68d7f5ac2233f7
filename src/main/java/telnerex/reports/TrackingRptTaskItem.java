package telnerex.reports;

/**
 * VaultTracker media tracking report.
 */
public class TrackingRptTaskItem extends ReportTaskItem {

	public TrackingRptTaskItem(int reportType) {
		super(reportType);
	}

}
