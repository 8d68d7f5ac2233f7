package telnerex.mediamanagement.treenode;

import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIMessageIterator;
import telnerex.net.ObserverEx;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.treenode.CommNetTreeNode;

import java.util.Observable;

/**
 * A group of media of a library (spare or unidentified media): its media are the library's
 * media-only children for the group; each medium is a MediaNode row.
 */
public class MediaGroupNode extends CommNetTreeNode implements ObserverEx {
	/** The library the group belongs to. */
	protected LibraryNode m_libraryNode;
	/** How the group relates to its library (the group kind the server gave). */
	protected final int relation;
	/** Whether new media are appended to the group. */
	protected final boolean append;
	/** Whether the group is a spare media group. */
	protected final boolean spare;
	/** Whether the group's members are found by a rule rather than assigned. */
	protected final boolean dynamic;

	/**
	 * The constructor sets no library; getLibraryID gives 0 until m_libraryNode is set.
	 */
	public MediaGroupNode(IContext context, String name, int relation, boolean append, boolean spare, boolean dynamic) {
		super(context, name, true);
		this.relation = relation;
		this.append = append;
		this.spare = spare;
		this.dynamic = dynamic;
		columnNames.add(StringBank.NAME.getI18n());
	}

	/** The id of the library of the group, 0 when it is not known. */
	public int getLibraryID() {
		// 0 when no library is set; a load then asks for library 0.
		return m_libraryNode == null ? 0 : m_libraryNode.getId();
	}

	/** Gives back a server lock taken for this group. */
	public void cancelLock(int lockId) {
		CommCellRuntimeContext.instance(getContext()).getGUIServer().cancelLock(lockId, this);
	}

	public void loadFromServer() {
		removeAll();
		// Asks for the media-only children of the group's library, passing this group's id.
		CommCellRuntimeContext.instance(getContext()).getGUIServer().getLibraryChildren(getLibraryID(), getId(),
				GUIMessageConstants.LIBRARY_CHILDREN_MEDIA_ONLY, this);
	}

	public void update(Observable o, Object arg) {
		GUIMessageIterator it = (GUIMessageIterator) arg;
		if (it.getType() == 9) {
			try {
				while (it.next()) {
					// Media are added as logical children, unsorted, so they keep the server's
					// order.
					if (it.getItemType() == GUIMessageConstants.MEDIA_ITEM)
						addLogicalChildUnsorted(new MediaNode(getContext(), it.getIdNameItem()));
					else
						it.skip(it.getItemSize());
				}
			} catch (Exception e) {
				Logger.instance().println(new Object[] { "Media of ", toString(), ": ", e });
			}
		} else if (it.getType() == 8) {
			// Not sorted at the end, unlike the policy, library and MediaAgent lists.
			isLoading = false;
			isVirgin = false;
			releaseLock();
			notifyAllExplorers(-1);
		}
	}
}
