package telnerex.reports.treenode;

import telnerex.net.IdNameItem;

/**
 * The Comm Cell Readyness report: modifies the criteria of its scheduled reports.
 */
public class CommCellReadynessReportTreeNode extends ReportTreeNode {

	/**
	 * Adds nothing to ReportTreeNode; the panel comes from the task itself.
	 */
	public CommCellReadynessReportTreeNode(IdNameItem report) {
		super(report);
	}

}
