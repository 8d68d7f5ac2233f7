package telnerex.ida.cloudConnector;

import telnerex.ida.common.browse.AgentBrowseNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * Browse of a Salesforce instance: its Files and Objects.
 */
public class SalesforceBrowseInstanceNode extends AgentBrowseNode {

	/**
	 * Browses the given instance node exactly as AgentBrowseNode does.
	 */
	public SalesforceBrowseInstanceNode(CommNetTreeNode instance) {
		super(instance);
	}
}
