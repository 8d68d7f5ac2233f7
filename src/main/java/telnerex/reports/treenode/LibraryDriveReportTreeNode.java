package telnerex.reports.treenode;

import telnerex.net.IdNameItem;

/**
 * The Library Drive report: modifies the criteria of its scheduled reports.
 */
public class LibraryDriveReportTreeNode extends ReportTreeNode {

	/**
	 * Adds nothing to ReportTreeNode; the panel comes from the task itself.
	 */
	public LibraryDriveReportTreeNode(IdNameItem report) {
		super(report);
	}

}
