package telnerex.reports.treenode;

import telnerex.net.IdNameItem;

/**
 * The Nas Ndmp Backup Arch report: modifies the criteria of its scheduled reports.
 */
public class NasNdmpBackupArchReportTreeNode extends ReportTreeNode {

	/**
	 * Adds nothing to ReportTreeNode; the panel comes from the task itself.
	 */
	public NasNdmpBackupArchReportTreeNode(IdNameItem report) {
		super(report);
	}

}
