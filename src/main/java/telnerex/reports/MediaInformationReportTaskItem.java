/*
 * Report task item whose report type is supplied by the caller.
 */
package telnerex.reports;

/**
 * Media information report.
 */
public class MediaInformationReportTaskItem extends ReportTaskItem {

	public MediaInformationReportTaskItem(int reportType) {
		super(reportType);
	}

}
