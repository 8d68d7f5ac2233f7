/*
 * Fixed report type, one that ReportTaskItem.isModifySupported does not list.
 */
package telnerex.reports;

/**
 * Stub recall report.
 */
public class StubRecallReportTaskItem extends ReportTaskItem {

	public StubRecallReportTaskItem() {
		super(7732);
	}

}
