package telnerex.dialog;

import telnerex.net.RestoreOptionsItem;
import telnerex.treenode.TTFsBrowseBackupSetNode;

/**
 * Full system restore of a backup set browsed at a point in time: the restore options given
 * (the browse's time range) for the whole backup set.
 */
public class TTFullSystemRestoreDialog extends RegistryRestoreDialog {
	private static final long serialVersionUID = 1L;

	public TTFullSystemRestoreDialog(TTFsBrowseBackupSetNode backupSet, RestoreOptionsItem item) {
		// Of the browsed backup set, only its separator is used; the restore options pass through
		// as given.
		super(item, backupSet.getSeparator());
	}
}
