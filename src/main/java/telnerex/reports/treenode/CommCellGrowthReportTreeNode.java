package telnerex.reports.treenode;

import telnerex.net.IdNameItem;

/**
 * The Comm Cell Growth report: modifies the criteria of its scheduled reports.
 */
public class CommCellGrowthReportTreeNode extends ReportTreeNode {

	/**
	 * Adds nothing to ReportTreeNode; the panel comes from the task itself.
	 */
	public CommCellGrowthReportTreeNode(IdNameItem report) {
		super(report);
	}

}
