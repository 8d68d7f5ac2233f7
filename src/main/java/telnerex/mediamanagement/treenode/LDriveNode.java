package telnerex.mediamanagement.treenode;

import telnerex.cte.component.dock.IContext;
import telnerex.net.IdNameItem;
import telnerex.sys.image.ImageManager;
import telnerex.treenode.CommNetTreeNode;

/**
 * A tape drive of a drive pool (a leaf); its security associations are those of entity 2240.
 */
public class LDriveNode extends CommNetTreeNode {

	public LDriveNode(IContext context, IdNameItem drive) {
		// A leaf: no drive has children to load.
		super(context, drive.getId(), drive.getName(), false);
		setTreeIcon(ImageManager.getInstance().getIcon("driveNodeIcon"));
		// The drive's name is its only column value.
		properties.add(drive.getName());
	}
}
