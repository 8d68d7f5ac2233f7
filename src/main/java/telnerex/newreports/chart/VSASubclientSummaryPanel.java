package telnerex.newreports.chart;

import telnerex.newreports.util.ReportSummaryPanel;
import telnerex.treenode.SubClientNode;

/**
 * The summary of a virtual server subclient: its properties (virtual machines, size, last backup
 * as the node reports them).
 */
public class VSASubclientSummaryPanel extends ReportSummaryPanel {

	private static final long serialVersionUID = 1L;

	public VSASubclientSummaryPanel(SubClientNode subclient) {
		// No summary bean is passed, so only the node's own columns and properties are shown.
		super(subclient);
	}

}
