package telnerex.ida.xChange.mailbox;

import telnerex.ida.common.browse.AgentBrowseNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * Browse of the Exchange mailbox archiver agent.
 */
public class XmbArchiverBrowseAppTypeNode extends AgentBrowseNode {

	public XmbArchiverBrowseAppTypeNode(CommNetTreeNode source) {
		// Browses the given node exactly as AgentBrowseNode does.
		super(source);
	}

}
