package telnerex.ida.common.services;

import telnerex.cte.component.dock.IContext;
import telnerex.ida.common.subclient.FSDataHandler;
import telnerex.msgs.App.SubClientInfo;
import telnerex.treenode.SubClientNode;

/**
 * Subclient of a database agent (PostgreSQL, MySQL, ...), with its database specific data.
 */
public class DbSubClientNode extends SubClientNode {

	/** What is known of a database subclient beyond the common subclient data. */
	public static class DbSubClientData {
		private boolean blockLevel;

		/** True when the subclient is backed up at block level (volume snapshots) instead of by dumps. */
		public boolean isBlockLevel() {
			return blockLevel;
		}

		public void setBlockLevel(boolean blockLevel) {
			this.blockLevel = blockLevel;
		}
	}

	private DbSubClientData subClientData;

	public DbSubClientNode(IContext context, String name, int id) {
		super(context, name, id);
	}

	/** Read from the server's subclient properties the first time it is asked for. */
	public synchronized DbSubClientData getSubClientData() {
		if (subClientData == null) {
			subClientData = new DbSubClientData();
			// An id of 0 or less means the subclient has no server record, so no request is made
			// and block level stays false.
			if (getId() > 0) {
				SubClientInfo info = new FSDataHandler().retrieve(getContext(), getEntity());
				// Missing file system properties count as off; any non-zero block level value
				// counts as on.
				subClientData.setBlockLevel(info.getFsSubClientProp() != null && info.getFsSubClientProp().getBlockLevelBackup() != 0);
			}
		}
		return subClientData;
	}

	/** The subclient backs up snapshots or blocks (a browse then cannot pick part of a database). */
	public boolean isSnapOrBlockLevelEnabled() {
		// When snap is on, the subclient data is never read, which avoids the server request.
		return isSnapOptionEnabled() || getSubClientData().isBlockLevel();
	}
}
