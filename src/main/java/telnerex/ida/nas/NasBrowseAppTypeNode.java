/*
 * Builds the browse node of a NAS agent, filling it from the agent at construction with one
 * file-system backup set node per child.
 */
package telnerex.ida.nas;

import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.ida.common.browse.AgentBrowseNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.FsBrowseBackupSetNode;

/**
 * Browse of a NAS agent: one node per backup set (or its volumes only).
 */
public class NasBrowseAppTypeNode extends AgentBrowseNode {

	public NasBrowseAppTypeNode(CommNetTreeNode appNode) {
		super(appNode);
		populateFromSource();
	}

	@Override
	protected CommNetBrowseTreeNode newChildBrowseNode(CommNetTreeNode child) {
		return new FsBrowseBackupSetNode(child);
	}

	private boolean volumesOnly;

	/**
	 * The flag is assigned only after the delegated constructor has already populated the
	 * children, so that population cannot depend on it.
	 */
	public NasBrowseAppTypeNode(CommNetTreeNode appNode, boolean volumesOnly) {
		this(appNode);
		this.volumesOnly = volumesOnly;
	}

	public boolean isVolumesOnly() {
		return volumesOnly;
	}
}
