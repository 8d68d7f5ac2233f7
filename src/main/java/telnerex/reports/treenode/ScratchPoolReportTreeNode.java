package telnerex.reports.treenode;

import telnerex.net.IdNameItem;

/**
 * The Scratch Pool report: modifies the criteria of its scheduled reports.
 */
public class ScratchPoolReportTreeNode extends ReportTreeNode {

	/**
	 * Adds nothing to ReportTreeNode; the panel comes from the task itself.
	 */
	public ScratchPoolReportTreeNode(IdNameItem report) {
		super(report);
	}

}
