/*
 * Builds the agent node of a Notes document browse, which fills its children from the source in
 * its constructor and wraps each one as a NotesDocBrowseInstanceNode.
 */
package telnerex.ida.notes.doc;

import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.ida.common.browse.AgentBrowseNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * Browse of a Lotus Notes Document agent: one node per backup set.
 */
public class NotesDocBrowseAppTypeNode extends AgentBrowseNode {

	public NotesDocBrowseAppTypeNode(CommNetTreeNode appNode) {
		super(appNode);
		populateFromSource();
	}

	@Override
	protected CommNetBrowseTreeNode newChildBrowseNode(CommNetTreeNode child) {
		return new NotesDocBrowseInstanceNode(child);
	}

	@Override
	public void setInstanceId(int instanceId) {
		super.setInstanceId(instanceId);
		// Only NotesDocBrowseInstanceNode children get the id; other kinds of child are skipped.
		for (int i = 0; i < getChildCount(); i++) {
			if (getChildAt(i) instanceof NotesDocBrowseInstanceNode) {
				((NotesDocBrowseInstanceNode) getChildAt(i)).setInstanceId(instanceId);
			}
		}
	}
}
