package telnerex.schedule.restore.filesystem;

import telnerex.cte.component.dock.IContext;
import telnerex.databrowse.BrowseOptionDialogBeta;

/**
 * Starts the live sync configuration of a file system subclient: the browse options dialog browses
 * the backup data, which is then shown for choosing the content to replicate.
 */
public class FileSystemLiveSyncConfigureDialog {

	private final BrowseOptionDialogBeta browseDialog;

	/**
	 * The context is not kept; everything goes through the given browse dialog.
	 */
	public FileSystemLiveSyncConfigureDialog(IContext context, BrowseOptionDialogBeta browseDialog) {
		this.browseDialog = browseDialog;
	}

	public void init() {
		// The live sync panel, owned by the browse dialog, is put in place before the dialog is
		// shown.
		browseDialog.updateFSLiveSyncDetails(new FileSystemLiveSyncPanel(browseDialog), true);
		browseDialog.setVisible(true);
	}

}
