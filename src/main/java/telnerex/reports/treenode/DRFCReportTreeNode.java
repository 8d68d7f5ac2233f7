package telnerex.reports.treenode;

import telnerex.net.IdNameItem;

/**
 * The DRFC report: modifies the criteria of its scheduled reports.
 */
public class DRFCReportTreeNode extends ReportTreeNode {

	/**
	 * Adds nothing to ReportTreeNode; the panel comes from the task itself.
	 */
	public DRFCReportTreeNode(IdNameItem report) {
		super(report);
	}

}
