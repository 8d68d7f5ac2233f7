package telnerex.reports.treenode;

import telnerex.net.IdNameItem;

/**
 * The Jobs In SPC report: modifies the criteria of its scheduled reports.
 */
public class JobsInSPCReportTreeNode extends ReportTreeNode {

	/**
	 * Adds nothing to ReportTreeNode; the panel comes from the task itself.
	 */
	public JobsInSPCReportTreeNode(IdNameItem report) {
		super(report);
	}

}
