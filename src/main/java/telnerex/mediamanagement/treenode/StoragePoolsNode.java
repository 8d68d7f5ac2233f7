/*
 * Shared node listing the storage pools, requested as the storage policy list of kind 1. Each
 * storage policy item in a type 9 message becomes a DeviceNode child, and other items are skipped
 * by their size. The type 8 message sorts the children, clears the loading flags, releases the
 * lock and notifies explorers.
 */
package telnerex.mediamanagement.treenode;

import telnerex.commcell.CommCellFactory;
import telnerex.components.StringBank;
import telnerex.cte.common.xml.Singleton;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIMessageIterator;
import telnerex.net.ObserverEx;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.image.ImageManager;
import telnerex.treenode.CommNetTreeNode;

import java.util.Observable;

/**
 * The storage pools (shown when the server enables them): the server's storage policy list of
 * kind STORAGE_POOL_LIST, one DeviceNode per pool.
 */
@Singleton
public class StoragePoolsNode extends CommNetTreeNode implements ObserverEx {
	/** Kind of the storage policy list request that lists the storage pools. */
	public static final int STORAGE_POOL_LIST = 1;

	private StoragePoolsNode(IContext context) {
		super(context, StringBank.StoragePools.getI18n(), true);
		setTreeIcon(ImageManager.getInstance().getIcon("storagepools"));
		columnNames.add(StringBank.NAME.getI18n());
	}

	public static StoragePoolsNode instance(IContext context) {
		return CommCellFactory.instance(context).createInstance(StoragePoolsNode.class);
	}

	public void loadFromServer() {
		removeAll();
		CommCellRuntimeContext.instance(getContext()).getGUIServer().getStoragePolicyList(STORAGE_POOL_LIST, this);
	}

	public void update(Observable o, Object arg) {
		GUIMessageIterator it = (GUIMessageIterator) arg;
		if (it.getType() == 9) {
			try {
				while (it.next()) {
					// Only storage policy items make children; skipping the others by size keeps
					// the iterator on item boundaries.
					if (it.getItemType() == GUIMessageConstants.ARCHIVE_GROUP_ITEM)
						addUnsorted(new DeviceNode(getContext(), it.getIdNameItem()));
					else
						it.skip(it.getItemSize());
				}
			} catch (Exception e) {
				// An error ends parsing; pools added before it stay.
				Logger.instance().println(new Object[] { "Storage pools: ", e });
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
