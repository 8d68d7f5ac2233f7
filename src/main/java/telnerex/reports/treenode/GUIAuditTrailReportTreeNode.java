package telnerex.reports.treenode;

import telnerex.net.IdNameItem;

/**
 * The GUIAudit Trail report: modifies the criteria of its scheduled reports.
 */
public class GUIAuditTrailReportTreeNode extends ReportTreeNode {

	/**
	 * Adds nothing to ReportTreeNode; the panel comes from the task itself.
	 */
	public GUIAuditTrailReportTreeNode(IdNameItem report) {
		super(report);
	}

}
