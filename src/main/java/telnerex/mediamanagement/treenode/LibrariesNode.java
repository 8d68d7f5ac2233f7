/*
 * Lists every library of the CommCell in a node that has a private constructor and is obtained
 * through CommCellFactory. loadFromServer clears the children and requests the library list, with
 * this node as observer. update pairs each library item with the type item that follows it,
 * creating a MagneticLibraryNode for disk types and a LibraryNode for others. A type 8 message
 * sorts the children and sets loaded. getAllLibraries returns a copy of the children after
 * populate.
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
import java.util.Vector;

/**
 * The Libraries node: every library of the CommCell (a library item and its type item per
 * library), disk and cloud ones as MagneticLibraryNode, the others as LibraryNode.
 */
@Singleton
public class LibrariesNode extends CommNetTreeNode implements ObserverEx {
	/**
	 * False from the start of each load until its closing message, so callers can tell a finished
	 * list from one still being read.
	 */
	private boolean loaded = false;

	private LibrariesNode(IContext context) {
		super(context, MediamanagementStringBank.Libraries.getI18n(), true);
		setTreeIcon(ImageManager.getInstance().getIcon("librariesNodeIcon"));
		columnNames.add(StringBank.NAME.getI18n());
	}

	public static LibrariesNode instance(IContext context) {
		return CommCellFactory.instance(context).createInstance(LibrariesNode.class);
	}

	public boolean isLibrariesloaded() {
		return loaded;
	}

	public void loadFromServer() {
		removeAll();
		loaded = false;
		CommCellRuntimeContext.instance(getContext()).getGUIServer().getLibraries(this);
	}

	public void update(Observable o, Object arg) {
		GUIMessageIterator it = (GUIMessageIterator) arg;
		if (it.getType() == 9) {
			try {
				IdNameItem library = null;
				while (it.next()) {
					int type = it.getItemType();
					if (type == GUIMessageConstants.LIBRARY_ITEM) {
						// The id and name are held until the type item arrives, because the node
						// class depends on the type.
						library = it.getIdNameItem();
					} else if (library != null && type == GUIMessageConstants.LIBRARY_TYPE_ITEM) {
						int libraryType = it.readInt();
						// A type for which LibraryNode.isDiskType is true gives a
						// MagneticLibraryNode; any other type gives a LibraryNode with the
						// library's id.
						addUnsorted(LibraryNode.isDiskType(libraryType) ? new MagneticLibraryNode(getContext(), library, libraryType)
								: new LibraryNode(getContext(), library, library.getId(), libraryType));
						// Reset so that a second type item without a new library item is skipped
						// instead of adding the same library twice.
						library = null;
					} else {
						it.skip(it.getItemSize());
					}
				}
			} catch (Exception e) {
				Logger.instance().println(new Object[] { "Library list: ", e });
			}
		} else if (it.getType() == 8) {
			sortChildren();
			// loaded is set only here, after sorting, so it is never true while the list is still
			// being read.
			loaded = true;
			isLoading = false;
			isVirgin = false;
			releaseLock();
			notifyAllExplorers(-1);
		}
	}

	public Vector getAllLibraries() {
		populate();
		// A new Vector copied from the children, so callers can change the list without changing
		// the node's children.
		return new Vector(childVector);
	}
}
