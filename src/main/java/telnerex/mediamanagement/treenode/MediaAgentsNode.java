/*
 * Shared node, obtained through instance, that lists the MediaAgents and fills each one's host,
 * OS, version, version id and flags from the items after its MediaAgent item. current points at
 * the MediaAgent being filled. Its row is refreshed with updateProperties2 when the next
 * MediaAgent item or the type 8 message arrives, since the setters do not touch the row. loaded
 * becomes true only on the type 8 message, so isMediaagentsloaded tells whether a full list has
 * been received.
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
import telnerex.net.ObserverEx;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.image.ImageManager;
import telnerex.treenode.CommNetTreeNode;

import java.util.Observable;
import java.util.Vector;

/**
 * The MediaAgents node: one MediaAgentNode per MediaAgent of the server's list (a MediaAgent item
 * followed by its host name, OS, version and flag items).
 */
@Singleton
public class MediaAgentsNode extends CommNetTreeNode implements ObserverEx {
	/** Item with the MediaAgent's flags (MediaAgentNode.FLAG_...). */
	public static final int MEDIA_AGENT_FLAGS_ITEM = 2211;

	/**
	 * The MediaAgent whose detail items are being read; detail items that arrive before any
	 * MediaAgent item are skipped.
	 */
	private MediaAgentNode current;
	private boolean loaded = false;

	private MediaAgentsNode(IContext context) {
		super(context, StringBank.MediaAgents.getI18n(), true);
		setTreeIcon(ImageManager.getInstance().getIcon("mediaAgentsNodeIcon"));
		columnNames.add(StringBank.NAME.getI18n());
		columnNames.add(MediamanagementStringBank.Host_Name.getI18n());
		columnNames.add(StringBank.VERSION.getI18n());
	}

	public static MediaAgentsNode instance(IContext context) {
		return CommCellFactory.instance(context).createInstance(MediaAgentsNode.class);
	}

	public boolean isMediaagentsloaded() {
		return loaded;
	}

	public void loadFromServer() {
		removeAll();
		current = null;
		// Reset so isMediaagentsloaded reports false until this reload's type 8 message.
		loaded = false;
		CommCellRuntimeContext.instance(getContext()).getGUIServer().getMediaAgentsList(this);
	}

	public void update(Observable o, Object arg) {
		GUIMessageIterator it = (GUIMessageIterator) arg;
		if (it.getType() == 9) {
			try {
				while (it.next()) {
					int type = it.getItemType();
					if (type == GUIMessageConstants.MEDIA_AGENT_ITEM) {
						if (current != null)
							current.updateProperties2();
						current = new MediaAgentNode(getContext(), it.getIdNameItem());
						addUnsorted(current);
					} else if (current != null && type == GUIMessageConstants.MEDIA_AGENT_HOSTNAME_ITEM) {
						current.setHostName(it.getUTFString());
					} else if (current != null && type == GUIMessageConstants.MEDIA_AGENT_OS_TYPE_ITEM) {
						current.setOSType(it.getIdNameItem());
					} else if (current != null && type == GUIMessageConstants.MEDIA_AGENT_VERSION_PROPERTY_ITEM) {
						current.setSWVersion(it.getUTFString());
					} else if (current != null && type == GUIMessageConstants.VERSION_ID_ITEM) {
						current.setVersionID(it.readInt());
					} else if (current != null && type == MEDIA_AGENT_FLAGS_ITEM) {
						// For example, a value of 1 marks the MediaAgent as also being the
						// CommServe, and 2 marks it as a virtual node.
						current.setFlags(it.readInt());
					} else {
						it.skip(it.getItemSize());
					}
				}
			} catch (Exception e) {
				// An error ends parsing; MediaAgents added before it remain, with their rows
				// possibly not refreshed until the type 8 message.
				Logger.instance().println(new Object[] { "MediaAgent list: ", e });
			}
		} else if (it.getType() == 8) {
			// The last MediaAgent has no following MediaAgent item, so its row is refreshed here.
			if (current != null)
				current.updateProperties2();
			sortChildren();
			loaded = true;
			isLoading = false;
			isVirgin = false;
			releaseLock();
			notifyAllExplorers(-1);
		}
	}

	/** Loads the MediaAgents again. */
	public void loadMediaAgents() {
		repopulate();
	}

	public Vector getAllMediaAgents() {
		populate();
		return new Vector(childVector);
	}
}
