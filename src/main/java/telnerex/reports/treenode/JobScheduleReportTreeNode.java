package telnerex.reports.treenode;

import telnerex.net.IdNameItem;

/**
 * The Job Schedule report: modifies the criteria of its scheduled reports.
 */
public class JobScheduleReportTreeNode extends ReportTreeNode {

	/**
	 * Adds nothing to ReportTreeNode; the panel comes from the task itself.
	 */
	public JobScheduleReportTreeNode(IdNameItem report) {
		super(report);
	}

}
