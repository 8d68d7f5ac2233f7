package telnerex.ida.xChange.db;

import telnerex.cte.component.dock.IContext;
import telnerex.net.BrowseItem;

/**
 * A level of a mined Exchange database (mailboxes, folders, messages), read a page at a time; "more data" reads the next page.
 */
public class XdbMiningNode extends telnerex.databrowse.PagedBrowseNode {

	private final XdbMiningRootNode root;

	public XdbMiningNode(IContext context, XdbMiningRootNode root, String name, String path) {
		// An empty name shows the root's name instead. The properties still hold the name as
		// given.
		super(context, name.length() == 0 ? root.toString() : name, true);
		this.root = root;
		properties.addElement(name);
		root.add(this);
	}

	public XdbMiningRootNode getMiningRoot() {
		return root;
	}

	/** True while pages after the one shown are left. */
	public boolean hasMoreData() {
		// Pages count from 0. With 3 pages, pages 0 and 1 have more after them and page 2 does
		// not.
		return getPage() < getNumOfPages() - 1;
	}

	public void loadMoreData() {
		// On the last page the call changes nothing.
		if (hasMoreData()) {
			setPage(getPage() + 1);
		}
	}

	@Override
	protected void handleItem2(BrowseItem item) {
		telnerex.ida.common.browse.AgentBrowseNode.addBrowseItem(this, item);
	}
}
