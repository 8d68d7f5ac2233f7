package telnerex.ida.idas;

import telnerex.dialog.BackupSetPropertiesDialog;
import telnerex.treenode.BackupSetNode;

/**
 * Properties of a backup set of the Virtual Server agent. A backup set of an instance that the
 * indexing discovered is shown read only.
 */
public class BackupSetDialog extends BackupSetPropertiesDialog {

	private final boolean discoveredInstance;

	public BackupSetDialog(BackupSetNode backupSet, boolean lockHeld, boolean discoveredInstance) {
		// The dialog gets the lock only when the lock is held and the instance was not discovered,
		// so a discovered instance always opens read only.
		super(backupSet, lockHeld && !discoveredInstance);
		this.discoveredInstance = discoveredInstance;
	}

	public boolean isDiscoveredInstance() {
		return discoveredInstance;
	}
}
