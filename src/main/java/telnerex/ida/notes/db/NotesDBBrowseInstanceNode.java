package telnerex.ida.notes.db;

import telnerex.ida.common.browse.AgentBrowseNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * Browse of a Lotus Notes Database backup set: its directories and databases; its restore is a Notes database restore.
 */
public class NotesDBBrowseInstanceNode extends AgentBrowseNode {

	public NotesDBBrowseInstanceNode(CommNetTreeNode source) {
		// Unlike the agent browse nodes, this does not call populateFromSource.
		super(source);
	}

}
