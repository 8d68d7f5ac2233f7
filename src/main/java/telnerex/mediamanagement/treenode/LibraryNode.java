/*
 * Models a library node that can fetch, on demand, which MediaAgents reach the library and which
 * drive pools each has there. It also supplies the type-name and inventory-operation lookups that
 * the other library nodes call. getMediaAgentsList clears the map, sends the request with this
 * node as observer, and blocks on the node's monitor until update sees a type 8 message; type 9
 * messages carry the items that fill the map. The map and the received flag are the state those
 * two methods share, so callers read getMediaAgentlist after getMediaAgentsList returns.
 */
package telnerex.mediamanagement.treenode;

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

import java.util.Hashtable;
import java.util.Observable;
import java.util.Vector;

/**
 * A library of the CommCell, and the MediaAgents that reach it with their drive pools (the
 * server's MediaAgent list of the library: a MediaAgent item followed by its drive pool items).
 */
public class LibraryNode extends CommNetTreeNode implements LibraryInterface, ObserverEx {
	/** Library types as the server numbers them. */
	public static final int TYPE_TAPE = 1;
	public static final int TYPE_OPTICAL = 2;
	public static final int TYPE_DISK = 3;
	public static final int TYPE_CLOUD = 4;
	public static final int TYPE_STAND_ALONE = 5;

	/** Inventory operations of a library inventory job. */
	public static final int OPERATION_FULL_SCAN = 1;
	public static final int OPERATION_NEW_MEDIA_ONLY = 2;

	private final int libraryType;
	/**
	 * Keyed by MediaAgent name; a later MediaAgent item with the same name replaces the earlier
	 * entry and its pool list.
	 */
	private final Hashtable<String, Vector<IdNameItem>> mediaAgents = new Hashtable<String, Vector<IdNameItem>>();
	/**
	 * Cleared at each request and set by update on the type 8 message; getMediaAgentsList waits
	 * until it is true.
	 */
	private boolean mediaAgentsReceived;

	public LibraryNode(IContext context, IdNameItem item, int id) {
		// Defaults the library to the tape type.
		this(context, item, id, TYPE_TAPE);
	}

	public LibraryNode(IContext context, IdNameItem item, int id, int libraryType) {
		super(context, id, item.getName(), true);
		this.libraryType = libraryType;
		setTreeIcon(ImageManager.getInstance().getIcon("libraryNodeIcon"));
		properties.add(item.getName());
		// The row holds the name, then the type's display name.
		properties.add(getLibraryTypeName(libraryType));
	}

	public int getLibraryType() {
		return libraryType;
	}

	/**
	 * Disk and cloud are the types MediaAgentNode shows as MagneticLibraryNode; for example, type
	 * 4 gives true and type 1 gives false.
	 */
	static boolean isDiskType(int type) {
		return type == TYPE_DISK || type == TYPE_CLOUD;
	}

	public static String getLibraryTypeName(int type) {
		switch (type) {
		case TYPE_TAPE:
			return MediamanagementStringBank.Tape_Library.getI18n();
		case TYPE_OPTICAL:
			return MediamanagementStringBank.Optical_Library.getI18n();
		case TYPE_DISK:
			return MediamanagementStringBank.Disk_Library.getI18n();
		case TYPE_CLOUD:
			return MediamanagementStringBank.Cloud_Library.getI18n();
		case TYPE_STAND_ALONE:
			return MediamanagementStringBank.Stand_Alone_Drive.getI18n();
		default:
			// An unknown type is shown as its number, for example 7 shows as "7".
			return String.valueOf(type);
		}
	}

	public static IdNameItem getOperationIdNameItem(int operation) {
		switch (operation) {
		case OPERATION_FULL_SCAN:
			return new IdNameItem(operation, MediamanagementStringBank.Full_Scan.getI18n());
		case OPERATION_NEW_MEDIA_ONLY:
			return new IdNameItem(operation, MediamanagementStringBank.New_Media_Only.getI18n());
		default:
			return new IdNameItem(operation, String.valueOf(operation));
		}
	}

	/** Asks the server for the MediaAgents of the library and waits for them. */
	public synchronized void getMediaAgentsList(int libraryId) {
		// Clearing before the request keeps pools from an earlier call from mixing with this
		// reply.
		mediaAgents.clear();
		mediaAgentsReceived = false;
		// The reply reaches update, which must take this node's monitor at the type 8 message;
		// wait() releases the monitor so that can happen.
		CommCellRuntimeContext.instance(getContext()).getGUIServer().getMediaAgentsForLibrary(libraryId, this);
		// The loop keeps waiting if the thread wakes before the flag is set.
		while (!mediaAgentsReceived) {
			try {
				wait();
			} catch (InterruptedException e) {
				// On interrupt, the interrupt flag is restored and the method returns with
				// whatever entries have arrived so far.
				Thread.currentThread().interrupt();
				return;
			}
		}
	}

	/** MediaAgent names, each with its drive pools. */
	public Hashtable getMediaAgentlist() {
		// Returns the live map, not a copy, so the next getMediaAgentsList clears what callers
		// hold.
		return mediaAgents;
	}

	public void update(Observable o, Object arg) {
		GUIMessageIterator it = (GUIMessageIterator) arg;
		if (it.getType() == 9) {
			try {
				// Holds the pool list of the most recent MediaAgent item; drive pool items that
				// come before any MediaAgent item have no owner and are skipped.
				Vector<IdNameItem> pools = null;
				while (it.next()) {
					int type = it.getItemType();
					if (type == GUIMessageConstants.MEDIA_AGENT_ITEM) {
						pools = new Vector<IdNameItem>();
						mediaAgents.put(it.getIdNameItem().getName(), pools);
					} else if (pools != null && type == GUIMessageConstants.ARCHIVE_GROUP_COPY_DRIVE_POOL_ITEM) {
						pools.add(it.getIdNameItem());
					} else {
						// Skipping by item size keeps the iterator aligned on items this node does
						// not read.
						it.skip(it.getItemSize());
					}
				}
			} catch (Exception e) {
				// A parse error is logged and ends the pass; entries read before it stay in the
				// map.
				Logger.instance().println(new Object[] { "MediaAgents of ", toString(), ": ", e });
			}
		} else if (it.getType() == 8) {
			synchronized (this) {
				mediaAgentsReceived = true;
				// notifyAll wakes the thread waiting in getMediaAgentsList.
				notifyAll();
			}
		}
	}
}
