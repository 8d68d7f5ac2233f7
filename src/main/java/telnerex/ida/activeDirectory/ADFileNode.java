package telnerex.ida.activeDirectory;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.BrowseFileNode;

/**
 * An Active Directory attribute (a leaf) in a browse: shown by its name, restored by its full path.
 */
public class ADFileNode extends BrowseFileNode {

	/**
	 * Kept apart from the node's own name, which the constructor sets to the path as well.
	 */
	private final String path;

	public ADFileNode(IContext context, String displayName, String path, long size, String type, int modified) {
		super(context, path, size, type, modified, 0);
		this.path = path;
		// Replaces the user object with the display name, so the tree shows the name while the
		// path stays for the restore.
		setUserObject(displayName);
	}

	public String getObjectPath() {
		return path;
	}
}
