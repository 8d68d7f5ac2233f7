package telnerex.ida.xChange.mailbox;

import telnerex.ida.common.browse.AgentBrowseNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * Browse of a backup set of the Exchange mailbox agent: its mailboxes.
 */
public class XmbBrowseBackupSetNode extends AgentBrowseNode {

	public XmbBrowseBackupSetNode(CommNetTreeNode source) {
		// Browses the given backup set node as AgentBrowseNode does.
		super(source);
	}

}
