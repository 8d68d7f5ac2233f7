package telnerex.reports.treenode;

import telnerex.net.IdNameItem;

/**
 * The User Capability report: modifies the criteria of its scheduled reports.
 */
public class UserCapabilityReportTreeNode extends ReportTreeNode {

	/**
	 * Adds nothing to ReportTreeNode; the panel comes from the task itself.
	 */
	public UserCapabilityReportTreeNode(IdNameItem report) {
		super(report);
	}

}
