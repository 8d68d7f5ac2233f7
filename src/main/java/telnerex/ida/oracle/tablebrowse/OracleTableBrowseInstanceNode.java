package telnerex.ida.oracle.tablebrowse;

import telnerex.ida.common.browse.AgentBrowseNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * Table browse of an Oracle instance: schemas and their tables, for a restore of single tables.
 */
public class OracleTableBrowseInstanceNode extends AgentBrowseNode {

	public OracleTableBrowseInstanceNode(CommNetTreeNode instance) {
		// Adds nothing to AgentBrowseNode except its type, for the Oracle table browse.
		super(instance);
	}
}
