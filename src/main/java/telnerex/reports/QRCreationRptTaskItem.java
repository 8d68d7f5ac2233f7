package telnerex.reports;

/**
 * Quick recovery volume creation report.
 */
public class QRCreationRptTaskItem extends ReportTaskItem {

	public QRCreationRptTaskItem() {
		// Always schedules report type 7716; it has no other constructor.
		super(7716);
	}

}
