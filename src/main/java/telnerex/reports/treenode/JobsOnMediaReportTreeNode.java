package telnerex.reports.treenode;

import telnerex.net.IdNameItem;

/**
 * The Jobs On Media report: modifies the criteria of its scheduled reports.
 */
public class JobsOnMediaReportTreeNode extends ReportTreeNode {

	/**
	 * Adds nothing to ReportTreeNode; the panel comes from the task itself.
	 */
	public JobsOnMediaReportTreeNode(IdNameItem report) {
		super(report);
	}

}
