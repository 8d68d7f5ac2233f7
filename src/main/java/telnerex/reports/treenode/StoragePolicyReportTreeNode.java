package telnerex.reports.treenode;

import telnerex.net.IdNameItem;

/**
 * The Storage Policy report: modifies the criteria of its scheduled reports.
 */
public class StoragePolicyReportTreeNode extends ReportTreeNode {

	/**
	 * Adds nothing to ReportTreeNode; the panel comes from the task itself.
	 */
	public StoragePolicyReportTreeNode(IdNameItem report) {
		super(report);
	}

}
