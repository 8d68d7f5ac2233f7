package telnerex.reports;

/**
 * Report of the media exported from libraries.
 */
public class MediaExportReportTaskItem extends ReportTaskItem {

	public MediaExportReportTaskItem(int reportType) {
		// The caller gives the report type; no criteria fields are added here.
		super(reportType);
	}

}
