package telnerex.ida.xChange.db;

import telnerex.ida.common.browse.AgentBrowseNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * Browse of the index (content index) of an Exchange database agent.
 */
public class XdbBrowseIndexNode extends AgentBrowseNode {

	/**
	 * Only passes the source node on to AgentBrowseNode.
	 */
	public XdbBrowseIndexNode(CommNetTreeNode source) {
		super(source);
	}

}
