package telnerex.ida.xChange;

import telnerex.ida.common.browse.AgentBrowseNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * A user mailbox of an Exchange agent in a browse (a find is filtered on its mailbox name).
 */
public class ExchangeUserMailBoxNode extends AgentBrowseNode {

	public ExchangeUserMailBoxNode(CommNetTreeNode source) {
		super(source);
	}

	/**
	 * The mailbox name is the node's display text, whatever toString gives.
	 */
	public String getMailboxName() {
		return toString();
	}
}
