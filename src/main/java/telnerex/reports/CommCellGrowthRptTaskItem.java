package telnerex.reports;

/**
 * CommCell growth report (data and media growth over time).
 */
public class CommCellGrowthRptTaskItem extends ReportTaskItem {

	/**
	 * The caller gives the report type; no criteria fields are added here.
	 */
	public CommCellGrowthRptTaskItem(int reportType) {
		super(reportType);
	}

}
