/*
 * Lists the drives of one drive pool, as seen from one MediaAgent, for one library. loadFromServer
 * empties the node and asks for the drive list with this node as observer. update adds an
 * LDriveNode for each drive item in type 9 messages. On type 8 it sorts the children, clears the
 * loading flags, releases the lock and notifies explorers.
 */
package telnerex.mediamanagement.treenode;

import telnerex.components.StringBank;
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

/**
 * A drive pool of a library at one MediaAgent: its drives (LDriveNode) are listed by the server's
 * drive list for the library, MediaAgent and pool.
 */
public class MADrivePoolNode extends CommNetTreeNode implements ObserverEx {
	private final int libraryId;
	private final int mediaAgentId;

	public MADrivePoolNode(IContext context, IdNameItem pool, int libraryId, int mediaAgentId) {
		super(context, pool.getId(), pool.getName(), true);
		this.libraryId = libraryId;
		this.mediaAgentId = mediaAgentId;
		setTreeIcon(ImageManager.getInstance().getIcon("drivePoolNodeIcon"));
		properties.add(pool.getName());
		columnNames.add(StringBank.NAME.getI18n());
	}

	public void loadFromServer() {
		removeAll();
		// The library id, MediaAgent id and this pool's id together select the drives returned.
		CommCellRuntimeContext.instance(getContext()).getGUIServer().getDrives(libraryId, mediaAgentId, getId(), 0, this);
	}

	public void update(Observable o, Object arg) {
		GUIMessageIterator it = (GUIMessageIterator) arg;
		if (it.getType() == 9) {
			try {
				while (it.next()) {
					if (it.getItemType() == GUIMessageConstants.DRIVE_ITEM)
						addUnsorted(new LDriveNode(getContext(), it.getIdNameItem()));
					else
						it.skip(it.getItemSize());
				}
			} catch (Exception e) {
				// An error ends parsing; drives added before it are kept.
				Logger.instance().println(new Object[] { "Drives of ", toString(), ": ", e });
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
