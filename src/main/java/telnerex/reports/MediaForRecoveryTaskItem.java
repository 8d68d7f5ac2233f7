package telnerex.reports;

/**
 * Report of the media needed to recover data.
 */
public class MediaForRecoveryTaskItem extends ReportTaskItem {

	public MediaForRecoveryTaskItem(int reportType) {
		// The caller gives the report type; no criteria fields are added here.
		super(reportType);
	}

}
