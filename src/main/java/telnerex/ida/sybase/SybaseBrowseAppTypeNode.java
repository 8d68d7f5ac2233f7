/*
 * Browse root that fills itself from the source node when it is built and wraps every child as a
 * SybaseBrowseInstanceNode.
 */
package telnerex.ida.sybase;

import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.ida.common.browse.AgentBrowseNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * Browse of a Sybase agent: one node per server.
 */
public class SybaseBrowseAppTypeNode extends AgentBrowseNode {

	public SybaseBrowseAppTypeNode(CommNetTreeNode appNode) {
		super(appNode);
		populateFromSource();
	}

	@Override
	protected CommNetBrowseTreeNode newChildBrowseNode(CommNetTreeNode child) {
		return new SybaseBrowseInstanceNode(child);
	}

	public SybaseBrowseAppTypeNode(CommNetTreeNode appNode, boolean tableBrowse) {
		// The tableBrowse argument is not used; this builds the same node as the one-argument
		// constructor.
		this(appNode);
	}
}
