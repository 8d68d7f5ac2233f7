/*
 * Builds the shelf-management tree node. A reload clears the node, adds a containers node, and
 * asks the GUI server for shelf libraries with this node as the observer. Replies reach update,
 * which adds one ShelfLibraryNode per shelf-library item of a type-9 message. On a type-8 message
 * it sorts the children, clears the loading flags, releases the lock and notifies the explorers,
 * so the load is finished in update and not in loadFromServer.
 */
package telnerex.mediamanagement.vaulttracker.treenode;

import telnerex.commcell.CommCellFactory;
import telnerex.components.StringBank;
import telnerex.cte.common.xml.Singleton;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.mediamanagement.MediamanagementStringBank;
import telnerex.mediamanagement.treenode.ShelfLibraryNode;
import telnerex.net.GUIMessageIterator;
import telnerex.net.ObserverEx;
import telnerex.net.ShelfLibraryItem;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.image.ImageManager;
import telnerex.treenode.CommNetTreeNode;

import java.util.Observable;

/**
 * Shelf management of VaultTracker (shown under Storage Resources when VaultTracker is licensed):
 * the containers and one ShelfLibraryNode per shelf library of the server's list.
 */
@Singleton
public class ShelfManagementNode extends CommNetTreeNode implements ObserverEx {
	/** Item of the shelf library list: one shelf library. */
	public static final int SHELF_LIBRARY_ITEM = 8180;

	/**
	 * Private: callers go through instance, which has the context's CommCellFactory create the
	 * object.
	 */
	private ShelfManagementNode(IContext context) {
		super(context, MediamanagementStringBank.Shelf_Management.getI18n(), true);
		setTreeIcon(ImageManager.getInstance().getIcon("shelfManagementNodeIcon"));
		columnNames.add(StringBank.NAME.getI18n());
	}

	public static ShelfManagementNode instance(IContext context) {
		return CommCellFactory.instance(context).createInstance(ShelfManagementNode.class);
	}

	public void loadFromServer() {
		removeAll();
		add(new ContainersNode(getContext()));
		CommCellRuntimeContext.instance(getContext()).getGUIServer().getShelfLibraries(this);
	}

	public void update(Observable o, Object arg) {
		GUIMessageIterator it = (GUIMessageIterator) arg;
		if (it.getType() == 9) {
			try {
				while (it.next()) {
					if (it.getItemType() == SHELF_LIBRARY_ITEM) {
						ShelfLibraryItem item = it.getShelfLibraryItem();
						addUnsorted(new ShelfLibraryNode(getContext(), item));
					} else {
						// Items of any other type are skipped by their size, so the iterator stays
						// on item boundaries.
						it.skip(it.getItemSize());
					}
				}
			} catch (Exception e) {
				// A failure ends the loop, and libraries added before it stay in the node.
				Logger.instance().println(new Object[] { "Shelf libraries: ", e });
			}
		} else if (it.getType() == 8) {
			sortChildren();
			isLoading = false;
			isVirgin = false;
			releaseLock();
			notifyAllExplorers(-1);
		}
	}
}
