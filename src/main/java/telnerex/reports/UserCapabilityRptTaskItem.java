package telnerex.reports;

/**
 * Report of the capabilities of users and user groups.
 */
public class UserCapabilityRptTaskItem extends ReportTaskItem {

	public UserCapabilityRptTaskItem(int reportType) {
		super(reportType);
	}

}
