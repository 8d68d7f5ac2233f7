/*
 * Builds a browse node under the Notes document agent node that fills its children from the source
 * in its constructor and wraps each child as a NotesDocBrowseBackupSetNode.
 */
package telnerex.ida.notes.doc;

import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.ida.common.browse.AgentBrowseNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * Browse of a Lotus Notes Document backup set.
 */
public class NotesDocBrowseInstanceNode extends AgentBrowseNode {

	public NotesDocBrowseInstanceNode(CommNetTreeNode appNode) {
		super(appNode);
		populateFromSource();
	}

	@Override
	protected CommNetBrowseTreeNode newChildBrowseNode(CommNetTreeNode child) {
		return new NotesDocBrowseBackupSetNode(child);
	}

}
