package telnerex.components;

import telnerex.treenode.CommNetTreeNode;

/**
 * Locks the property sheet of an agent (client and app type) on the CommServe while it is
 * edited, so two users do not change it at once.
 */
public class PropertySheetLocker {

	/** Item ids of the locked entity levels. */
	public static final int CLIENT_ITEM = 2009, APP_TYPE_ITEM = 2230;

	private final CommNetTreeNode node;

	private boolean locked;

	public PropertySheetLocker(CommNetTreeNode node) {
		this.node = node;
	}

	/** @return Whether the lock was had (else {@link #getUserWhoLocked()} tells who holds it). */
	public boolean lockIda(int clientId, int appTypeId) {
		// locked follows the last attempt only, so a failed attempt sets it false.
		locked = node.getLock(CLIENT_ITEM, clientId, APP_TYPE_ITEM, appTypeId, 0, 0);
		return locked;
	}

	/** @return The user holding the lock that could not be had. */
	public String getUserWhoLocked() {
		String who = node.getUserWhoLocked();
		return who == null ? "" : who;
	}

	/** Releases the lock (when it is held). */
	public void cancelLock() {
		// Only a lock this object obtained is released. Repeated calls, or calls after a failed
		// lock, do nothing.
		if (locked) {
			node.cancelLock(0);
			locked = false;
		}
	}

	public boolean isLocked() {
		return locked;
	}
}
