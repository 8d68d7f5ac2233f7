package telnerex.reports.treenode;

import telnerex.net.IdNameItem;

/**
 * The Tracking report: modifies the criteria of its scheduled reports.
 */
public class TrackingReportTreeNode extends ReportTreeNode {

	/**
	 * Adds nothing to ReportTreeNode; the panel comes from the task itself.
	 */
	public TrackingReportTreeNode(IdNameItem report) {
		super(report);
	}

}
