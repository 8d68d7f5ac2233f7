package telnerex.treenode;

import telnerex.client.clientbrowse.DirNode;
import telnerex.cte.component.dock.IContext;

/**
 * A symbolic link of a live browse of a Unix client. It can be opened like the directory it
 * points to.
 */
public class SymNode extends DirNode {
	private static final long serialVersionUID = 1L;

	public SymNode(IContext context, String name, long size, String typeName, int modificationTime, boolean triStateTree) {
		// This constructor never restricts the browse to folders.
		this(context, false, name, size, typeName, modificationTime, triStateTree);
	}

	/** @param folderOnly the browse shows folders only (no size is shown then) */
	public SymNode(IContext context, boolean folderOnly, String name, long size, String typeName, int modificationTime, boolean triStateTree) {
		super(context, name, size, typeName, modificationTime, folderOnly, triStateTree);
	}

	/**
	 * Always true for this class, so callers can tell a link from the DirNode it extends.
	 */
	public boolean isSymbolicLink() {
		return true;
	}
}
