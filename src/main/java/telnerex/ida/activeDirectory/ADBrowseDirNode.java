package telnerex.ida.activeDirectory;

import telnerex.ida.common.browse.AgentBrowseNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * An Active Directory container in a browse.
 */
public class ADBrowseDirNode extends AgentBrowseNode {

	public ADBrowseDirNode(CommNetTreeNode source) {
		// Unlike the agent browse nodes, this one does not fill its children at construction.
		super(source);
	}

}
