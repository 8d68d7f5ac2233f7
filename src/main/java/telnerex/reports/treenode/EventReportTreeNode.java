package telnerex.reports.treenode;

import telnerex.net.IdNameItem;

/**
 * The Event report: modifies the criteria of its scheduled reports.
 */
public class EventReportTreeNode extends ReportTreeNode {

	/**
	 * Adds nothing to ReportTreeNode; the panel comes from the task itself.
	 */
	public EventReportTreeNode(IdNameItem report) {
		super(report);
	}

}
