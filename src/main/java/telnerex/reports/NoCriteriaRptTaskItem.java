package telnerex.reports;

/**
 * A report that takes no criteria.
 */
public class NoCriteriaRptTaskItem extends ReportTaskItem {

	public NoCriteriaRptTaskItem(int reportType) {
		// The caller gives the report type; no criteria fields are added here.
		super(reportType);
	}

}
