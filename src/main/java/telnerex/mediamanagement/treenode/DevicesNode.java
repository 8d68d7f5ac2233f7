package telnerex.mediamanagement.treenode;

import telnerex.commcell.CommCellFactory;
import telnerex.components.StringBank;
import telnerex.cte.common.xml.Singleton;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.mediamanagement.MediamanagementStringBank;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIMessageIterator;
import telnerex.net.ObserverEx;
import telnerex.net.SelfAppIdItem;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.image.ImageManager;
import telnerex.treenode.CommNetTreeNode;

import java.util.Observable;
import java.util.Vector;

/**
 * The Storage Policies node: one DeviceNode per storage policy of the CommCell, listed by the
 * server's storage policy list (an archive group item per policy, followed by its type and flag
 * items).
 */
@Singleton
public class DevicesNode extends CommNetTreeNode implements ObserverEx {
	/** Item of the policy list with the policy type of the last policy (DeviceNode.TYPE_...). */
	public static final int STORAGE_POLICY_TYPE_ITEM = 2234;
	/** Item of the policy list with the archive group flags of the last policy. */
	public static final int STORAGE_POLICY_FLAGS_ITEM = 2235;

	/**
	 * The policy that type, flag and description items attach to. It is kept across messages of
	 * one list, so items of a policy split over two messages still reach it.
	 */
	private DeviceNode current;

	private DevicesNode(IContext context) {
		super(context, MediamanagementStringBank.Storage_Policies.getI18n(), true);
		setTreeIcon(ImageManager.getInstance().getIcon("devicesNodeIcon"));
		columnNames.add(StringBank.NAME.getI18n());
		columnNames.add(StringBank.DESCRIPTION_1.getI18n());
	}

	public static DevicesNode instance(IContext context) {
		return CommCellFactory.instance(context).createInstance(DevicesNode.class);
	}

	public void loadFromServer() {
		removeAll();
		// Cleared with the children, so items that come before the first policy of a new list are
		// skipped rather than added to a removed node.
		current = null;
		CommCellRuntimeContext.instance(getContext()).getGUIServer().getStoragePolicyList(0, this);
	}

	public void update(Observable o, Object arg) {
		GUIMessageIterator it = (GUIMessageIterator) arg;
		// Messages of type 9 carry items; type 8 is handled as the end of the list.
		if (it.getType() == 9) {
			try {
				while (it.next()) {
					int type = it.getItemType();
					if (type == GUIMessageConstants.ARCHIVE_GROUP_ITEM) {
						current = new DeviceNode(getContext(), it.getIdNameItem());
						// Added unsorted; the whole list is sorted once, at the end.
						addUnsorted(current);
					} else if (current != null && type == STORAGE_POLICY_TYPE_ITEM) {
						current.setPolicyType(it.readInt());
					} else if (current != null && type == STORAGE_POLICY_FLAGS_ITEM) {
						current.setArchiveGroupFlags(it.readInt());
					} else if (current != null && type == GUIMessageConstants.ARCHIVE_GROUP_DESCRIPTION_ITEM) {
						current.getProperties().add(it.getUTFString());
					} else {
						// Items of other types, and any before the first policy, are skipped by
						// their size so the next item is read from its start.
						it.skip(it.getItemSize());
					}
				}
			} catch (Exception e) {
				// A failing item stops the reading of the rest of this message; policies added so
				// far stay.
				Logger.instance().println(new Object[] { "Storage policy list: ", e });
			}
		} else if (it.getType() == 8) {
			// Sorted and marked loaded before the lock is released and explorers are told, so they
			// see the finished list.
			sortChildren();
			isLoading = false;
			isVirgin = false;
			releaseLock();
			notifyAllExplorers(-1);
		}
	}

	private Vector devices(int kind, boolean all) {
		// Loads the policies first if they are not loaded yet. kind is ignored when all is true.
		populate();
		Vector list = new Vector();
		for (Object o : childVector) {
			DeviceNode d = (DeviceNode) o;
			if (all || d.getPolicyType() == kind)
				list.add(d);
		}
		return list;
	}

	/** Every storage policy. */
	public Vector getAllDevices() {
		return devices(0, true);
	}

	/** The data protection policies; with includeSnapshot the snapshot-only ones too. */
	public Vector getStandardDevices(boolean includeSnapshot) {
		Vector list = devices(DeviceNode.TYPE_STANDARD, false);
		// Snapshot-only policies follow the standard ones instead of being mixed in.
		if (includeSnapshot)
			list.addAll(devices(DeviceNode.TYPE_SNAPSHOT, false));
		return list;
	}

	/** The data protection policies without the snapshot-only ones. */
	public Vector getStandardDevices() {
		return getStandardDevices(false);
	}

	/** The data protection policies a new client (the entity) may use: all that are not snapshot-only. */
	public Vector getStandardDevices(telnerex.msgs.CvEntities.GenericEntity entity) {
		return getStandardDevices(false);
	}

	/** Policies of the storage resource manager. */
	public Vector getSRMDevices() {
		return devices(DeviceNode.TYPE_SRM, false);
	}

	/** Policies of NDMP data. */
	public Vector getNDMPDevices() {
		return devices(DeviceNode.TYPE_NDMP, false);
	}

	/** The policies that store data: all but the resource manager ones. */
	public Vector getStorageDevices() {
		Vector list = new Vector();
		for (Object d : getAllDevices()) {
			// Keeps policies of every type but TYPE_SRM, including types that have no getter here.
			if (((DeviceNode) d).getPolicyType() != DeviceNode.TYPE_SRM)
				list.add(d);
		}
		return list;
	}

	/**
	 * The node of the policy (or copy) an entity stands for: the policy is the entity's client id,
	 * the copy its application id; this node when there is none.
	 */
	public CommNetTreeNode getTreeNodeOfAppIdItem(CvEntity item) {
		populate();
		CommNetTreeNode policy = getChildOfId(item.getClientId());
		// An unknown policy id gives this node, never null.
		if (policy == null) {
			return this;
		}
		// Application id 0 means the policy itself. A copy id that is not found falls back to the
		// policy.
		if (item.getApplicationId() != 0) {
			policy.populate();
			CommNetTreeNode copy = policy.getChildOfId(item.getApplicationId());
			if (copy != null) {
				return copy;
			}
		}
		return policy;
	}

	/**
	 * The entities below an entity: all policies below the root entity (client id 0), the copies
	 * below a policy, none below a copy.
	 */
	public SelfAppIdItem[] getSelfAppIdChildren(CvEntity item) {
		Vector<SelfAppIdItem> list = new Vector<SelfAppIdItem>();
		if (item.getClientId() == 0) {
			populate();
			for (int i = 0; i < getLogicalChildCount(); i++) {
				CommNetTreeNode policy = getLogicalChildAt(i);
				// Each policy entity carries only the policy id; the other ids are 0.
				list.add(new SelfAppIdItem(getContext(), policy.getId(), 0, 0, 0, 0, policy.getIdNameItem()));
			}
		} else if (item.getApplicationId() == 0) {
			CommNetTreeNode node = getTreeNodeOfAppIdItem(item);
			if (node instanceof DeviceNode) {
				node.populate();
				for (int i = 0; i < node.getLogicalChildCount(); i++) {
					CommNetTreeNode copy = node.getLogicalChildAt(i);
					list.add(new SelfAppIdItem(getContext(), node.getId(), copy.getId(), 0, 0, 0, copy.getIdNameItem()));
				}
			}
		}
		// A copy entity, or a policy id that is not found, gives an empty array, never null.
		return list.toArray(new SelfAppIdItem[list.size()]);
	}

	/**
	 * The entities of the copies of the storage policy of that id. A policy lists all its copies,
	 * so getAllNodes asks for what is always given.
	 */
	public Vector getSelfAppIdChildren(int policyId, boolean getAllNodes) {
		Vector list = new Vector();
		for (SelfAppIdItem item : getSelfAppIdChildren(new CvEntity(getContext(), policyId, 0, 0, 0, 0))) {
			list.add(item);
		}
		return list;
	}
}
