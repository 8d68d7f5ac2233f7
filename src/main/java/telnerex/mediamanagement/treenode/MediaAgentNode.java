/*
 * Holds one MediaAgent's details, filled in by MediaAgentsNode through the setters, and loads the
 * libraries that MediaAgent reaches. loadFromServer resets the children and the agent list, then
 * requests the library list. update pairs each library item with the library type item after it,
 * building a MagneticLibraryNode for disk or cloud types and an MALibraryNode otherwise, and
 * collects application items into the update-agent list. The setters do not refresh the row
 * MediaAgentsNode shows, so updateProperties2 must be called after them.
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
import java.util.Vector;

/**
 * A MediaAgent: its host, OS and version, and the libraries it reaches (its children, listed by
 * the server's library list for the MediaAgent).
 */
public class MediaAgentNode extends CommNetTreeNode implements ObserverEx {
	public static final int FLAG_COMMSERVE = 0x1;
	public static final int FLAG_VIRTUAL_NODE = 0x2;

	private String hostName = "";
	private IdNameItem osType = new IdNameItem(0, "");
	private String swVersion = "";
	private int versionID;
	/**
	 * A bit set of FLAG_ values; for example, 3 means both CommServe and virtual node.
	 */
	private int flags;
	private CommNetTreeNode currentLibrary;
	/**
	 * Filled from the library list's application items and cleared at each load.
	 */
	private final Vector<IdNameItem> updateAgents = new Vector<IdNameItem>();

	public MediaAgentNode(IContext context, IdNameItem item) {
		super(context, item.getId(), item.getName(), true);
		setTreeIcon(ImageManager.getInstance().getIcon("PhysicalMediaAgentIcon"));
		columnNames.add(StringBank.NAME.getI18n());
		// Host and version are still empty strings here, so the row holds the name and two empty
		// cells until updateProperties2 runs again.
		updateProperties2();
	}

	public String getName() {
		return toString();
	}

	public String getHostName() {
		return hostName;
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	/** The MediaAgent's OS: its type id and name. */
	public IdNameItem getOSType() {
		return osType;
	}

	public void setOSType(IdNameItem osType) {
		this.osType = osType;
	}

	public String getSWVersion() {
		return swVersion;
	}

	public void setSWVersion(String swVersion) {
		this.swVersion = swVersion;
	}

	public int getVersionID() {
		return versionID;
	}

	public void setVersionID(int versionID) {
		this.versionID = versionID;
	}

	public void setFlags(int flags) {
		this.flags = flags;
	}

	public boolean getIsMaAlsoCommServer() {
		return (flags & FLAG_COMMSERVE) != 0;
	}

	public boolean isVirtualNode() {
		return (flags & FLAG_VIRTUAL_NODE) != 0;
	}

	/** The agents of the MediaAgent that updates are known for, as the library list reports them. */
	public Vector getUpdateAgentsCacheItem() {
		// Returns the live vector, which the next load clears and refills.
		return updateAgents;
	}

	/** Puts name, host and version in the row the MediaAgents node shows for this MediaAgent. */
	public void updateProperties2() {
		properties.clear();
		properties.add(toString());
		properties.add(hostName);
		properties.add(swVersion);
	}

	/** Loads the MediaAgent's properties and libraries again. */
	public void getMediaAgentProperties() {
		repopulate();
	}

	public void loadFromServer() {
		removeAll();
		currentLibrary = null;
		updateAgents.clear();
		CommCellRuntimeContext.instance(getContext()).getGUIServer().getLibraryList(getId(), 0, this);
	}

	public void update(Observable o, Object arg) {
		GUIMessageIterator it = (GUIMessageIterator) arg;
		if (it.getType() == 9) {
			try {
				// Holds the last library item until its type item arrives. A type item with no
				// pending library is skipped, and a second library item arriving before a type
				// item replaces the first, which then gets no node.
				IdNameItem library = null;
				while (it.next()) {
					int type = it.getItemType();
					if (type == GUIMessageConstants.LIBRARY_ITEM) {
						library = it.getIdNameItem();
					} else if (library != null && type == GUIMessageConstants.LIBRARY_TYPE_ITEM) {
						int libraryType = it.readInt();
						// For example, type 3 or 4 gives a MagneticLibraryNode, and type 1 gives
						// an MALibraryNode carrying this MediaAgent's id.
						currentLibrary = LibraryNode.isDiskType(libraryType) ? new MagneticLibraryNode(getContext(), library, libraryType)
								: new MALibraryNode(getContext(), library, getId(), libraryType);
						addUnsorted(currentLibrary);
						// Clearing makes each type item apply to one library item only.
						library = null;
					} else if (type == GUIMessageConstants.APPLICATION_ITEM) {
						updateAgents.add(it.getIdNameItem());
					} else {
						it.skip(it.getItemSize());
					}
				}
			} catch (Exception e) {
				// An error ends parsing; libraries added before it stay.
				Logger.instance().println(new Object[] { "Libraries of ", toString(), ": ", e });
			}
		} else if (it.getType() == 8) {
			sortChildren();
			isLoading = false;
			isVirgin = false;
			releaseLock();
			notifyAllExplorers(-1);
		}
	}

	public Vector getAllLibraries() {
		populate();
		return new Vector(childVector);
	}
}
