package telnerex.ida.oracle.tablebrowse;

import telnerex.ida.common.browse.AgentBrowseNode;
import telnerex.net.BrowseItem;
import telnerex.treenode.CommNetTreeNode;

/**
 * Archive view of a database instance (archived table rows, or the logical dump view of an
 * Oracle instance); the archived tables below it take their backup set and subclient from it.
 */
public class DBArchiveBrowseNode extends AgentBrowseNode {

	/**
	 * Set once at creation; the node never switches between archived rows and the logical dump
	 * view.
	 */
	private final boolean logicalDumpView;

	public DBArchiveBrowseNode(CommNetTreeNode instance, boolean logicalDumpView) {
		super(instance);
		this.logicalDumpView = logicalDumpView;
	}

	public boolean isLogicalDumpView() {
		return logicalDumpView;
	}

	/** Each item of the browse reply is an archived table. */
	@Override
	protected void handleItem(BrowseItem item) {
		// Every reply item becomes a table node; none is skipped or merged.
		addLogicalChild(new DBArchiveTabelBrowseNode(getContext(), item, true));
	}
}
