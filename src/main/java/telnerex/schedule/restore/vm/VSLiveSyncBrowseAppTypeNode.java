package telnerex.schedule.restore.vm;

import telnerex.treenode.BrowseAppTypeNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * The virtual server agent in a live sync browse: its backup sets (of every instance) as live sync
 * browse backup set nodes.
 */
public class VSLiveSyncBrowseAppTypeNode extends BrowseAppTypeNode {

	private static final long serialVersionUID = 1L;

	public VSLiveSyncBrowseAppTypeNode(CommNetTreeNode appNode, boolean browseOnlyVolumes) {
		super(appNode, browseOnlyVolumes);
		// Every instance is populated here, so the backup sets of all instances appear together
		// under this node.
		appNode.populate();
		for (int i = 0; i < appNode.getRowCount(); i++) {
			CommNetTreeNode instance = appNode.getLogicalChildAt(i);
			instance.populate();
			for (int j = 0; j < instance.getRowCount(); j++) {
				add(new VSLiveSyncBrowseBackupSetNode(instance.getLogicalChildAt(j)));
			}
		}
		// Cleared after the constructor has added the children itself.
		isVirgin = false;
	}

}
