package telnerex.reports;

/**
 * NAS NDMP backup and archive report.
 */
public class NASBackupArchiveRptTaskItem extends ReportTaskItem {

	public NASBackupArchiveRptTaskItem() {
		// Always schedules report type 7770; it has no other constructor.
		super(7770);
	}

}
