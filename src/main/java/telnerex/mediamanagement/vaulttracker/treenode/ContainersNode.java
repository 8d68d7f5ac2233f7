/*
 * Tree node whose children are the VaultTracker containers. loadFromServer drops the children and
 * asks the GUI server for the container list, with this node as observer. update builds one child
 * per container from each type 9 message; a type 8 message sorts the children, clears the loading
 * flags, releases the lock and notifies the explorers. Messages of other types are ignored.
 */
package telnerex.mediamanagement.vaulttracker.treenode;

import telnerex.components.MediaContainerData;
import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.net.IdIdNameItem;
import telnerex.cte.util.Logger;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdNameItem;
import telnerex.net.ObserverEx;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.image.ImageManager;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.TreenodeStringBank;

import java.util.Observable;

/**
 * The media containers of VaultTracker, from the server's container list: a container item
 * (8107) starts a container, a location item (8464) and a description item follow it.
 */
public class ContainersNode extends CommNetTreeNode implements ObserverEx {
	/** Item of the container list: the container's id and name. */
	public static final int CONTAINER_ITEM = 8107;

	public ContainersNode(IContext context) {
		super(context, TreenodeStringBank.Containers.getI18n(), true);
		setTreeIcon(ImageManager.getInstance().getIcon("containersNodeIcon"));
		columnNames.add(StringBank.NAME.getI18n());
		columnNames.add(StringBank.LOCATIONS_1.getI18n());
		columnNames.add(StringBank.DESCRIPTION_1.getI18n());
	}

	public void loadFromServer() {
		removeAll();
		CommCellRuntimeContext.instance(getContext()).getGUIServer().getContainerList(this);
	}

	public void update(Observable o, Object arg) {
		GUIMessageIterator it = (GUIMessageIterator) arg;
		if (it.getType() == 9) {
			// current is the container being assembled; it is added when the next container item
			// starts and once more after the loop, so the last one is kept.
			MediaContainerData current = null;
			try {
				while (it.next()) {
					int type = it.getItemType();
					if (type == CONTAINER_ITEM) {
						if (current != null)
							addUnsorted(new ContainerNode(getContext(), current));
						current = new MediaContainerData();
						current.container = it.getIdNameItem();
					} else if (current != null && type == GUIMessageConstants.TM_DESTINATION_ITEM) {
						IdIdNameItem location = it.getIdIdNameItem();
						// Only the first id and the name of the location are kept.
						current.location = new IdNameItem(location.getFirstId(), location.getName());
					} else if (current != null && type == GUIMessageConstants.TM_LOCATION_DESCRIPTION_ITEM) {
						current.description = it.getUTFString();
					} else {
						it.skip(it.getItemSize());
					}
				}
			} catch (Exception e) {
				// A read error ends the loop but keeps the containers already added, and the one
				// in progress is still added below.
				Logger.instance().println(new Object[] { "Container list: ", e });
			}
			if (current != null)
				addUnsorted(new ContainerNode(getContext(), current));
		} else if (it.getType() == 8) {
			sortChildren();
			isLoading = false;
			isVirgin = false;
			releaseLock();
			notifyAllExplorers(-1);
		}
	}
}
