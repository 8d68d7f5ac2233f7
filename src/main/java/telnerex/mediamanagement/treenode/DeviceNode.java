/*
 * Represents a storage policy whose children are its copies. loadFromServer clears the children
 * and asks the GUI server for the copy list, with this node as observer. update reads the items in
 * order: each copy item starts a CopyNode, and the flag, schedule type, drive pool and OS items
 * after it go to that latest copy. A type 8 message marks the load finished and notifies the
 * explorers. Policy type and archive group flags are set from outside by the Storage Policies
 * node, and the primary-copy lookups scan the loaded copies.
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
import telnerex.treenode.TreenodeStringBank;

import java.util.Observable;

/**
 * A storage policy; its copies (CopyNode) are its rows, loaded with the server's copy list (a copy
 * item per copy, then its flag, schedule type and OS items).
 */
public class DeviceNode extends CommNetTreeNode implements ObserverEx {
	/**
	 * Menu labels resolved once, when the class is initialised, so they use the language active at
	 * that moment.
	 */
	public static final String SNAP_TO_TAPE = TreenodeStringBank.Run_Backup_Copy.getI18n();
	public static final String DELAYED_CATALOGING = TreenodeStringBank.Run_Delayed_Cataloging.getI18n();

	/** Policy types of the storage policy list. */
	public static final int TYPE_STANDARD = 1;
	public static final int TYPE_SNAPSHOT = 2;
	public static final int TYPE_SRM = 3;
	public static final int TYPE_NDMP = 4;
	public static final int TYPE_ER = 5;

	/** Archive group flags. */
	public static final int FLAG_MAGNETIC_LIBRARY = 0x1;
	/**
	 * Bits of archiveGroupFlags; e.g. flags 0x3 make both tests below true.
	 */
	public static final int FLAG_CENTERA_DRIVE_POOLS = 0x2;

	/** Items of the copy list. */
	public static final int COPY_FLAGS_ITEM = 2236;
	public static final int COPY_SCHEDULE_TYPE_ITEM = 2237;

	/**
	 * Standard until the policy list reports a type; the type-specific lists of the Storage
	 * Policies node filter on this value.
	 */
	private int policyType = TYPE_STANDARD;
	private int archiveGroupFlags;
	/**
	 * The copy created by the latest copy item; the items after it apply to it. It is reset to
	 * null on each load, so items arriving before the first copy item are skipped.
	 */
	private CopyNode current;

	public DeviceNode(IContext context, IdNameItem item) {
		super(context, item.getId(), item.getName(), true);
		init();
	}

	/** The policy of that id, as the Storage Policies node lists it. */
	public DeviceNode(IContext context, int deviceId) {
		// The name is that of the Storage Policies node's child with this id, or empty when that
		// node has no such child.
		super(context, deviceId, nameOf(context, deviceId), true);
		init();
	}

	private static String nameOf(IContext context, int deviceId) {
		CommNetTreeNode known = DevicesNode.instance(context).getChildOfId(deviceId);
		return known == null ? "" : known.toString();
	}

	private void init() {
		setTreeIcon(ImageManager.getInstance().getIcon("devicesNodeIcon"));
		columnNames.add(StringBank.NAME.getI18n());
		// The name is the single property value, matching the single Name column.
		properties.add(toString());
	}

	public String getName() {
		return toString();
	}

	public int getPolicyType() {
		return policyType;
	}

	public void setPolicyType(int policyType) {
		this.policyType = policyType;
	}

	public int getArchiveGroupFlags() {
		return archiveGroupFlags;
	}

	public void setArchiveGroupFlags(int archiveGroupFlags) {
		this.archiveGroupFlags = archiveGroupFlags;
	}

	public boolean isERPolicy() {
		return policyType == TYPE_ER;
	}

	public boolean isMagnecticLibAssociatedStoragePolicy() {
		return (archiveGroupFlags & FLAG_MAGNETIC_LIBRARY) != 0;
	}

	public boolean getHasCenteraDrivePoolsInDefCopy() {
		return (archiveGroupFlags & FLAG_CENTERA_DRIVE_POOLS) != 0;
	}

	public void loadFromServer() {
		// Clearing the children and current first makes each reload start empty, so copies are not
		// added twice.
		removeAll();
		current = null;
		CommCellRuntimeContext.instance(getContext()).getGUIServer().getCopyList(getId(), 0, this);
	}

	public void update(Observable o, Object arg) {
		GUIMessageIterator it = (GUIMessageIterator) arg;
		if (it.getType() == 9) {
			try {
				while (it.next()) {
					int type = it.getItemType();
					if (type == GUIMessageConstants.ARCHIVE_GROUP_COPY_ITEM) {
						current = new CopyNode(getContext(), it.getIdNameItem());
						addLogicalChildUnsorted(current);
					} else if (current != null && type == COPY_FLAGS_ITEM) {
						current.setFlags(it.readInt());
					} else if (current != null && type == COPY_SCHEDULE_TYPE_ITEM) {
						current.setSelectiveCopyScheduleType(it.readInt());
					} else if (current != null && type == GUIMessageConstants.ARCHIVE_GROUP_COPY_DRIVE_POOL_ITEM) {
						current.setCopyDrivePool(it.getIdNameItem());
					} else if (current != null && type == GUIMessageConstants.ARCHIVE_GROUP_COPY_MEDIA_AGENT_OS_ITEM) {
						current.setOsId(it.readInt());
					} else {
						// Unknown items are skipped by their size to keep the iterator on item
						// boundaries.
						it.skip(it.getItemSize());
					}
				}
			} catch (Exception e) {
				Logger.instance().println(new Object[] { "Copy list of ", toString(), ": ", e });
			}
		} else if (it.getType() == 8) {
			// A type 8 message ends the load: the node is marked loaded, its lock is released and
			// the explorers are notified.
			isLoading = false;
			isVirgin = false;
			releaseLock();
			notifyAllExplorers(-1);
		}
	}

	/** The primary copy, or null when the policy has none loaded. */
	public CopyNode getPrimaryCopy() {
		// Returns the first child, in list order, whose primary bit is set; every child is cast to
		// CopyNode, the only type update adds.
		populate();
		for (Object c : childVector) {
			if (((CopyNode) c).isPrimary())
				return (CopyNode) c;
		}
		return null;
	}

	public boolean hasSecondaryCopies() {
		populate();
		for (Object c : childVector) {
			if (!((CopyNode) c).isPrimary())
				return true;
		}
		return false;
	}

	/** OS of the MediaAgent of the primary copy. */
	public int getCopyOSId() {
		CopyNode primary = getPrimaryCopy();
		// 0 when no primary copy is loaded.
		return primary == null ? 0 : primary.getOsId();
	}
}
