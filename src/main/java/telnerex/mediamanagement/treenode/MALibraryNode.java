/*
 * Represents a library as reached through one MediaAgent, whose children are that library's drive
 * pools at the MediaAgent. loadFromServer requests the library children for the library id and
 * MediaAgent id. update turns each drive pool item of a type 9 message into an MADrivePoolNode
 * carrying both ids, so that pool can later load its own drives. On type 8 it ends loading; unlike
 * MediaAgentNode, it makes no sortChildren call.
 */
package telnerex.mediamanagement.treenode;

import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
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
 * A tape (or optical) library as one MediaAgent reaches it: its drive pools are its rows, listed
 * by the server's library children for the MediaAgent.
 */
public class MALibraryNode extends CommNetTreeNode implements LibraryInterface, ObserverEx {
	private final int mediaAgentId;
	private final int libraryType;

	public MALibraryNode(IContext context, IdNameItem item, int mediaAgentId, int libraryType) {
		super(context, item.getId(), item.getName(), true);
		this.mediaAgentId = mediaAgentId;
		this.libraryType = libraryType;
		setTreeIcon(ImageManager.getInstance().getIcon("libraryNodeIcon"));
		properties.add(item.getName());
		properties.add(LibraryNode.getLibraryTypeName(libraryType));
	}

	public int getLibraryType() {
		return libraryType;
	}

	public int getMediaAgentId() {
		return mediaAgentId;
	}

	public void loadFromServer() {
		removeAll();
		CommCellRuntimeContext.instance(getContext()).getGUIServer().getLibraryChildren(getId(), mediaAgentId, 0, this);
	}

	public void update(Observable o, Object arg) {
		GUIMessageIterator it = (GUIMessageIterator) arg;
		if (it.getType() == 9) {
			try {
				while (it.next()) {
					if (it.getItemType() == GUIMessageConstants.ARCHIVE_GROUP_COPY_DRIVE_POOL_ITEM) {
						IdNameItem pool = it.getIdNameItem();
						// getId() is the library id here, so the pool node receives both the
						// library and MediaAgent ids it needs for its drive request.
						addLogicalChildUnsorted(new MADrivePoolNode(getContext(), pool, getId(), mediaAgentId));
					} else {
						it.skip(it.getItemSize());
					}
				}
			} catch (Exception e) {
				Logger.instance().println(new Object[] { "Drive pools of ", toString(), ": ", e });
			}
		} else if (it.getType() == 8) {
			isLoading = false;
			isVirgin = false;
			releaseLock();
			notifyAllExplorers(-1);
		}
	}

	/** The drive pools of the library at this MediaAgent. */
	public Vector getAllDrivePools() {
		// populate loads the children if needed; the returned Vector is a new list built from
		// childVector, so changing it leaves the node's children alone.
		populate();
		return new Vector(childVector);
	}
}
