package telnerex.reports;

/**
 * Quick recovery volume recovery report.
 */
public class QRRecoveryRptTaskItem extends ReportTaskItem {

	public QRRecoveryRptTaskItem() {
		// Always schedules report type 7718; it has no other constructor.
		super(7718);
	}

}
