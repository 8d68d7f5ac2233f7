package telnerex.dialog;

import telnerex.treenode.BackupSetNode;

/**
 * New backup set when the console speaks the XML protocol: the same name and creation as
 * NewBackupSetDialog (the CommServe creates backup sets through the agent control request in
 * both protocols).
 */
public class NewBackupsetDialogXML extends NewBackupSetDialog {
	private static final long serialVersionUID = 1L;

	/**
	 * Adds no behaviour; the creation request and releasing the lock on dispose both come from
	 * NewBackupSetDialog.
	 */
	public NewBackupsetDialogXML(BackupSetNode backupSet) {
		super(backupSet);
	}
}
