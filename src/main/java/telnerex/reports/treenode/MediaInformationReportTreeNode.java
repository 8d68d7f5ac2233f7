package telnerex.reports.treenode;

import telnerex.net.IdNameItem;

/**
 * The Media Information report: modifies the criteria of its scheduled reports.
 */
public class MediaInformationReportTreeNode extends ReportTreeNode {

	/**
	 * Adds nothing to ReportTreeNode; the panel comes from the task itself.
	 */
	public MediaInformationReportTreeNode(IdNameItem report) {
		super(report);
	}

}
