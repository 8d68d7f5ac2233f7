package telnerex.ida.imagelevel;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.BrowseDriveNode;

/**
 * A volume in an image level (or virtual machine) browse; it shows its display name.
 */
public class ImageFSBrowseDriveNode extends BrowseDriveNode {

	public ImageFSBrowseDriveNode(IContext context) {
		super(context);
	}

	/**
	 * The display name is set only when it is non-empty; otherwise the node keeps what the
	 * superclass gives it.
	 */
	public ImageFSBrowseDriveNode(IContext context, String name, long size, String fileSystem, int modified, boolean systemState, int backupTime,
			String displayName) {
		super(context, name, size, fileSystem, backupTime, systemState, modified);
		if (displayName != null && displayName.length() > 0) {
			setDisplayName(displayName);
		}
	}
}
