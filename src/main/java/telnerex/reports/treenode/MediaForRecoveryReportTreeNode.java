package telnerex.reports.treenode;

import telnerex.net.IdNameItem;

/**
 * The Media For Recovery report: modifies the criteria of its scheduled reports.
 */
public class MediaForRecoveryReportTreeNode extends ReportTreeNode {

	/**
	 * Adds nothing to ReportTreeNode; the panel comes from the task itself.
	 */
	public MediaForRecoveryReportTreeNode(IdNameItem report) {
		super(report);
	}

}
