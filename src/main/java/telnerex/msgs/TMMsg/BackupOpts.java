/*
 * Backup options as a JGoodies bindable bean. Setting the level fires a backupLevel property
 * change, and the first set reports an old value of null even though the getter showed 0.
 */
package telnerex.msgs.TMMsg;

import com.jgoodies.binding.beans.Model;

/**
 * Message class BackupOpts of the TMMsg subsystem.
 */
public class BackupOpts extends Model {
	private Integer backupLevel;

	public int getBackupLevel() {
		return backupLevel != null ? backupLevel : 0;
	}

	public void setBackupLevel(int backupLevel) {
		Integer old = this.backupLevel;
		this.backupLevel = backupLevel;
		firePropertyChange("backupLevel", old, this.backupLevel);
	}
}
