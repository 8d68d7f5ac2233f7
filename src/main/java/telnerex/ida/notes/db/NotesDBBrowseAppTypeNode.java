package telnerex.ida.notes.db;

import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.ida.common.browse.AgentBrowseNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * Browse of a Lotus Notes Database agent: one node per backup set.
 */
public class NotesDBBrowseAppTypeNode extends AgentBrowseNode {

	public NotesDBBrowseAppTypeNode(CommNetTreeNode appNode) {
		super(appNode);
		// Children, one NotesDBBrowseInstanceNode per backup set, are built here.
		populateFromSource();
	}

	@Override
	protected CommNetBrowseTreeNode newChildBrowseNode(CommNetTreeNode child) {
		return new NotesDBBrowseInstanceNode(child);
	}

}
