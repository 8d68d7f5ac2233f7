package telnerex.reports.treenode;

import telnerex.net.IdNameItem;

/**
 * The Job Summary report: modifies the criteria of its scheduled reports.
 */
public class JobSummaryReportTreeNode extends ReportTreeNode {

	/**
	 * Adds nothing to ReportTreeNode; the panel comes from the task itself.
	 */
	public JobSummaryReportTreeNode(IdNameItem report) {
		super(report);
	}

}
