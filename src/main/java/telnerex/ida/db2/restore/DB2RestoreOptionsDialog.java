package telnerex.ida.db2.restore;

import telnerex.cte.component.dock.IContext;
import telnerex.ida.common.CommonStringBank;
import telnerex.oldschedule.ida.common.restore.FSRestoreOptionDialog;
import telnerex.oldschedule.ida.common.restore.RestoreOptionFactory;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;

/**
 * The restore options dialog of a DB2 database: the general tab is the DB2 source and destination panel.
 */
public class DB2RestoreOptionsDialog extends FSRestoreOptionDialog {

	public DB2RestoreOptionsDialog(IContext context, RestoreOptionsArgument arg) {
		super(arg);
		setTitle(CommonStringBank.DB2_Restore_Options.getI18n());
	}

	/** Copies the panel's choices into the task before the advanced dialog reads them. */
	@Override
	public void showAdvancedDialog() {
		if (restorePanel instanceof DB2SourceAndDestinationRestoreOptionPanel) {
			((DB2SourceAndDestinationRestoreOptionPanel) restorePanel).updateTask();
		}
		// Built once and reused, so later openings show the same dialog object and its choices.
		if (advdialog == null) {
			advdialog = RestoreOptionFactory.getRestoreAdvancedDialog(arg, this);
			advdialog.showAllTabs(true);
		}
		advdialog.setVisible(true);
	}
}
