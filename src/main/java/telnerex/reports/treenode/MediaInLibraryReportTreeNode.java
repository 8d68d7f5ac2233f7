package telnerex.reports.treenode;

import telnerex.net.IdNameItem;

/**
 * The Media In Library report: modifies the criteria of its scheduled reports.
 */
public class MediaInLibraryReportTreeNode extends ReportTreeNode {

	/**
	 * Adds nothing to ReportTreeNode; the panel comes from the task itself.
	 */
	public MediaInLibraryReportTreeNode(IdNameItem report) {
		super(report);
	}

}
