/*
 * Browse node of an Informix agent: the constructor populates children from the agent node right
 * away, and newChildBrowseNode wraps each child as an InfBrowseInstanceNode.
 */
package telnerex.ida.informix;

import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.ida.common.browse.AgentBrowseNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * Browse of an Informix agent: one node per instance.
 */
public class InfBrowseAppTypeNode extends AgentBrowseNode {

	public InfBrowseAppTypeNode(CommNetTreeNode appNode) {
		super(appNode);
		populateFromSource();
	}

	@Override
	protected CommNetBrowseTreeNode newChildBrowseNode(CommNetTreeNode child) {
		return new InfBrowseInstanceNode(child);
	}

}
