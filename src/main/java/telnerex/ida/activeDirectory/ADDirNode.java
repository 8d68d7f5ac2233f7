package telnerex.ida.activeDirectory;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.BrowseDirNode;

/**
 * An Active Directory object with children (an OU, a container) in a browse: shown by its name, restored by its full path.
 */
public class ADDirNode extends BrowseDirNode {

	private final boolean backupData;
	private final String path;

	public ADDirNode(IContext context, boolean legacy, String displayName, String path, long size, String type, int modified, boolean backupData) {
		// The base gets the full path as its name and the display name for showing; getObjectPath
		// returns the same path.
		super(context, path, size, type, modified, 0, displayName);
		this.path = path;
		this.backupData = backupData;
	}

	/** The full (distinguished) name of the object. */
	public String getObjectPath() {
		return path;
	}

	public boolean isBackupData() {
		return backupData;
	}
}
