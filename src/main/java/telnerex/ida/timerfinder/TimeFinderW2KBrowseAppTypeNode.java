/*
 * Agent browse node that calls populateFromSource as soon as it is built. newChildBrowseNode makes
 * an FsBrowseBackupSetNode for a given tree node.
 */
package telnerex.ida.timerfinder;

import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.ida.common.browse.AgentBrowseNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.FsBrowseBackupSetNode;

/**
 * Browse of a TimeFinder agent: one node per backup set.
 */
public class TimeFinderW2KBrowseAppTypeNode extends AgentBrowseNode {

	public TimeFinderW2KBrowseAppTypeNode(CommNetTreeNode appNode) {
		super(appNode);
		populateFromSource();
	}

	@Override
	protected CommNetBrowseTreeNode newChildBrowseNode(CommNetTreeNode child) {
		return new FsBrowseBackupSetNode(child);
	}

}
