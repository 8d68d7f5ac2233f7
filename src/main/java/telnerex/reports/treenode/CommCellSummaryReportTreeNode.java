package telnerex.reports.treenode;

import telnerex.net.IdNameItem;

/**
 * The Comm Cell Summary report: modifies the criteria of its scheduled reports.
 */
public class CommCellSummaryReportTreeNode extends ReportTreeNode {

	/**
	 * Adds nothing to ReportTreeNode; the panel comes from the task itself.
	 */
	public CommCellSummaryReportTreeNode(IdNameItem report) {
		super(report);
	}

}
