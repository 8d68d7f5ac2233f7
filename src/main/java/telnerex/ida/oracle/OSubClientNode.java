/*
 * A subclient tree node adds a backup device number, 0 by default. OStatus reads it through
 * OSubClientInfo to decide whether a SAP backup needs an open database.
 */
package telnerex.ida.oracle;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.SubClientNode;

/**
 * Subclient of an Oracle (or SAP for Oracle) instance.
 */
public class OSubClientNode extends SubClientNode implements OSubClientInfo {

	private int backupDevice = 0;

	public OSubClientNode(IContext context, String name, int id) {
		super(context, name, id);
	}

	public int getBackupDevice() {
		return backupDevice;
	}

	public void setBackupDevice(int backupDevice) {
		this.backupDevice = backupDevice;
	}
}
