package telnerex.mediamanagement.treenode;

import telnerex.cte.component.dock.IContext;
import telnerex.net.ShelfLibraryItem;
import telnerex.sys.image.ImageManager;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.TreenodeStringBank;

/**
 * A shelf library of VaultTracker (media kept on shelves outside any library); its security
 * associations are those of entity 8180.
 */
public class ShelfLibraryNode extends CommNetTreeNode {
	/**
	 * The item is kept whole so that its fields stay available after the node is built.
	 */
	private final ShelfLibraryItem item;

	public ShelfLibraryNode(IContext context, ShelfLibraryItem item) {
		super(context, item.libraryId, item.aliasName, false);
		this.item = item;
		setTreeIcon(ImageManager.getInstance().getIcon("shelfLibraryNodeIcon"));
		properties.add(item.aliasName);
		// The second property is the medium count written as a decimal string.
		properties.add(Integer.toString(item.numTotalMedia));
		columnNames.add(TreenodeStringBank.Shelf_Name.getI18n());
	}

	public ShelfLibraryItem getShelfLibraryItem() {
		return item;
	}
}
