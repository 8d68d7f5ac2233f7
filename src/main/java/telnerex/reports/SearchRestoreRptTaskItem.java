package telnerex.reports;

/**
 * Search and restore report.
 */
public class SearchRestoreRptTaskItem extends ReportTaskItem {

	public SearchRestoreRptTaskItem() {
		super(7789);
	}

}
