package telnerex.ida.sybase;

import telnerex.ida.common.browse.AgentBrowseNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * Browse of a Sybase server: its databases as the backups hold them.
 */
public class SybaseBrowseInstanceNode extends AgentBrowseNode {

	public SybaseBrowseInstanceNode(CommNetTreeNode source) {
		// Unlike SybaseBrowseAppTypeNode, this constructor does not populate.
		super(source);
	}

}
