package telnerex.dialog;

import telnerex.components.StringPath;
import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.net.RestoreOptionsItem;
import telnerex.oldschedule.restore.RestoreOptionDialog;
import telnerex.treenode.BackupSetNode;

/**
 * Full system restore of a backup set: the restore options of the whole backup set (its root,
 * system state and registry included), restored in place; the path can't be changed.
 */
public class RegistryRestoreDialog extends RestoreOptionDialog {
	private static final long serialVersionUID = 1L;

	public RegistryRestoreDialog(BackupSetNode backupSet) {
		// Built from the node's client, agent, default instance and backup set ids.
		this(new RestoreOptionsItem(backupSet.getContext(), backupSet.getClientId(), backupSet.getAppTypeId(),
				backupSet.getDefaultInstanceId(), backupSet.getId()), backupSet.getSeparator());
	}

	public RegistryRestoreDialog(CommNetBrowseTreeNode backupSet) {
		this(backupSet.getRestoreOptionsItem(), backupSet.getSeparator());
	}

	protected RegistryRestoreDialog(RestoreOptionsItem item, String separator) {
		// Both path arguments are the separator of the backup set.
		super(new StringPath(separator, separator), item, false);
		setTitle(DialogStringBank.Full_System_Restore.getI18n());
	}
}
