package telnerex.reports.treenode;

import telnerex.net.IdNameItem;

/**
 * The Prune Fore Cast report: modifies the criteria of its scheduled reports.
 */
public class PruneForeCastReportTreeNode extends ReportTreeNode {

	/**
	 * Adds nothing to ReportTreeNode; the panel comes from the task itself.
	 */
	public PruneForeCastReportTreeNode(IdNameItem report) {
		super(report);
	}

}
