package telnerex.ida.filerepl.appbrowse;

import telnerex.ida.common.browse.AgentBrowseNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * A replication set in a browse of its recovery points; its restore goes through the restore option dialog.
 */
public class RecoveryPointAppBrowseNode extends AgentBrowseNode {

	/**
	 * All behaviour comes from AgentBrowseNode; this type marks a child of FLRBrowseAppTypeNode.
	 */
	public RecoveryPointAppBrowseNode(CommNetTreeNode source) {
		super(source);
	}
}
