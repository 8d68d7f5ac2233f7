package telnerex.treenode;

import telnerex.client.clientbrowse.DirNode;
import telnerex.components.StringPath;
import telnerex.cte.component.dock.IContext;

/**
 * A folder of a live browse of a client (for example an Exchange or file share folder), named
 * by a {@link StringPath}. Its contents are read from the client like those of a directory.
 */
public class FolderNode extends DirNode {
	private static final long serialVersionUID = 1L;

	protected final StringPath sourcePath;
	protected final long size;
	protected final int modificationTime;

	public FolderNode(IContext context, StringPath sourcePath, long size, String typeName, int modificationTime, boolean triStateTree) {
		// The label is String.valueOf(sourcePath), so a null path shows as "null".
		super(context, String.valueOf(sourcePath), size, typeName, modificationTime, false, triStateTree);
		this.sourcePath = sourcePath;
		// Kept here as well as passed to super, and served by this class's own getters.
		this.size = size;
		this.modificationTime = modificationTime;
	}

	public StringPath getStringPath() {
		return sourcePath;
	}

	public long getSize() {
		return size;
	}

	public int getModificationTime() {
		return modificationTime;
	}
}
