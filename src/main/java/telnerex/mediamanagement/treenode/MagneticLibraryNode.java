/*
 * Leaf node for a disk-style library, covering disk and cloud libraries from a MediaAgent's list
 * and recovery point stores from RPStoreLibrariesNode. Its row shows the name and the type name.
 */
package telnerex.mediamanagement.treenode;

import telnerex.cte.component.dock.IContext;
import telnerex.net.IdNameItem;
import telnerex.sys.image.ImageManager;
import telnerex.treenode.CommNetTreeNode;

/**
 * A disk library, or a cloud library when its type is the cloud one.
 */
public class MagneticLibraryNode extends CommNetTreeNode implements LibraryInterface {
	private final int libraryType;

	public MagneticLibraryNode(IContext context, IdNameItem item, int libraryType) {
		super(context, item.getId(), item.getName(), false);
		this.libraryType = libraryType;
		setTreeIcon(ImageManager.getInstance().getIcon("magneticLibraryIcon"));
		properties.add(item.getName());
		properties.add(LibraryNode.getLibraryTypeName(libraryType));
	}

	public String getName() {
		return toString();
	}

	public int getLibraryType() {
		return libraryType;
	}

	public boolean isCloudStorage() {
		// Only type 4 counts as cloud; disk and recovery point store types give false.
		return libraryType == LibraryNode.TYPE_CLOUD;
	}
}
