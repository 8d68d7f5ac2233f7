/*
 * Shared node that shows only the recovery point store libraries from the server's full library
 * list. update remembers each library item and, when the type item after it reads 6, adds a
 * MagneticLibraryNode; libraries of other types are dropped. The type 8 message sorts the children
 * and closes the load the same way the other nodes do.
 */
package telnerex.mediamanagement.treenode;

import telnerex.commcell.CommCellFactory;
import telnerex.components.StringBank;
import telnerex.cte.common.xml.Singleton;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.mediamanagement.MediamanagementStringBank;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdNameItem;
import telnerex.net.ObserverEx;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.image.ImageManager;
import telnerex.treenode.CommNetTreeNode;

import java.util.Observable;

/**
 * The recovery point store libraries: the libraries of the server's library list whose type item
 * is LIBRARY_TYPE_RP_STORE.
 */
@Singleton
public class RPStoreLibrariesNode extends CommNetTreeNode implements ObserverEx {
	/** Library type of a recovery point store. */
	public static final int LIBRARY_TYPE_RP_STORE = 6;

	private RPStoreLibrariesNode(IContext context) {
		super(context, MediamanagementStringBank.RP_Stores.getI18n(), true);
		setTreeIcon(ImageManager.getInstance().getIcon("librariesNodeIcon"));
		columnNames.add(StringBank.NAME.getI18n());
	}

	public static RPStoreLibrariesNode instance(IContext context) {
		return CommCellFactory.instance(context).createInstance(RPStoreLibrariesNode.class);
	}

	public void loadFromServer() {
		removeAll();
		CommCellRuntimeContext.instance(getContext()).getGUIServer().getLibraries(this);
	}

	public void update(Observable o, Object arg) {
		GUIMessageIterator it = (GUIMessageIterator) arg;
		if (it.getType() == 9) {
			try {
				// Holds the library waiting for its type item; it is reset after each type item so
				// one type applies to one library only.
				IdNameItem library = null;
				while (it.next()) {
					int type = it.getItemType();
					if (type == GUIMessageConstants.LIBRARY_ITEM) {
						library = it.getIdNameItem();
					} else if (library != null && type == GUIMessageConstants.LIBRARY_TYPE_ITEM) {
						int libraryType = it.readInt();
						// For example, a disk library of type 3 is read and dropped here, so it
						// never appears under this node.
						if (libraryType == LIBRARY_TYPE_RP_STORE)
							addUnsorted(new MagneticLibraryNode(getContext(), library, libraryType));
						library = null;
					} else {
						it.skip(it.getItemSize());
					}
				}
			} catch (Exception e) {
				// An error ends the pass; stores added before it remain.
				Logger.instance().println(new Object[] { "RP store libraries: ", e });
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
