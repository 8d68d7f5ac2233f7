package telnerex.ida.xChange.db;

import telnerex.ida.common.browse.AgentBrowseNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * Browse of the Exchange database agent: its storage groups and databases as the index holds them.
 */
public class XdbBrowseAppTypeNode extends AgentBrowseNode {

	public XdbBrowseAppTypeNode(CommNetTreeNode source) {
		super(source);
	}

	public XdbBrowseAppTypeNode(CommNetTreeNode appNode, boolean populate) {
		super(appNode);
	}

	/** Exchange 2007 (version 12) and later keep databases outside storage groups. */
	public boolean isE12Version() {
		CommNetTreeNode s = getSourceNode();
		// A source that is not an XdbApplicationNode, or that has no version set, counts as older.
		// For example, id 14 gives true and id 8 gives false.
		return s instanceof XdbApplicationNode && ((XdbApplicationNode) s).getExchangeVersionIdNameItem() != null
				&& ((XdbApplicationNode) s).getExchangeVersionIdNameItem().getId() >= 12;
	}
}
