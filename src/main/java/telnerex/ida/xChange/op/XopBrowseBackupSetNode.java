package telnerex.ida.xChange.op;

import telnerex.ida.common.browse.AgentBrowseNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * Browse of a backup set of the Exchange online (Office 365) mailbox agent.
 */
public class XopBrowseBackupSetNode extends AgentBrowseNode {

	public XopBrowseBackupSetNode(CommNetTreeNode source) {
		// Browses the given backup set node as AgentBrowseNode does.
		super(source);
	}

}
