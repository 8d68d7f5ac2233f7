package telnerex.ida.informix;

import telnerex.ida.common.browse.AgentBrowseNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * Browse of an Informix instance: its dbspaces and logs as the backups hold them.
 */
public class InfBrowseInstanceNode extends AgentBrowseNode {

	/**
	 * Unlike the agent-level browse node, this constructor does not populate the node from its
	 * source.
	 */
	public InfBrowseInstanceNode(CommNetTreeNode source) {
		super(source);
	}

}
