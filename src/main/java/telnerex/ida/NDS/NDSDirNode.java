/*
 * Browse directory node for an NDS container that also records whether it holds backup data; the
 * last base argument is always 0.
 */
package telnerex.ida.NDS;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.BrowseDirNode;

/**
 * An NDS container in a browse.
 */
public class NDSDirNode extends BrowseDirNode {

	/**
	 * Set once in the constructor and only read through isBackupData.
	 */
	private final boolean backupData;

	public NDSDirNode(IContext context, boolean legacy, String name, long size, String type, int modified, boolean backupData) {
		super(context, name, size, type, modified, 0);
		this.backupData = backupData;
	}

	public boolean isBackupData() {
		return backupData;
	}
}
