package telnerex.ida.notes.doc;

import telnerex.ida.common.browse.AgentBrowseNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * Browse of the documents of a Lotus Notes Document backup set; its restore is a Notes document restore.
 */
public class NotesDocBrowseBackupSetNode extends AgentBrowseNode {

	public NotesDocBrowseBackupSetNode(CommNetTreeNode source) {
		// Unlike the agent browse node, this does not call populateFromSource.
		super(source);
	}

}
