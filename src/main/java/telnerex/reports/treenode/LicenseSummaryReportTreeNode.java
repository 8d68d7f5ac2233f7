package telnerex.reports.treenode;

import telnerex.net.IdNameItem;

/**
 * The License Summary report: modifies the criteria of its scheduled reports.
 */
public class LicenseSummaryReportTreeNode extends ReportTreeNode {

	/**
	 * Adds nothing to ReportTreeNode; the panel comes from the task itself.
	 */
	public LicenseSummaryReportTreeNode(IdNameItem report) {
		super(report);
	}

}
