package telnerex.ida.sql;

import telnerex.oldschedule.ida.common.restore.FSRestoreOptionDialog;
import telnerex.oldschedule.ida.common.restore.RestoreOptionFactory;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;

/**
 * Restore of SQL Server databases: the SQL options panel with the job initiation, and advanced
 * options for the media and the job.
 */
public class CVSqlRestoreOptionDialog extends FSRestoreOptionDialog {

	public CVSqlRestoreOptionDialog(RestoreOptionsArgument arg, boolean containsChildSubclient) {
		super(arg, containsChildSubclient);
		// Scheduling and save-as are turned on for SQL restores.
		jobInitPanel.getSchedule().setEnabled(true);
		jobInitPanel.setSaveAsEnabled(true);
		setTitle(SqlStringBank.SQL_Server_Restore_Options.getI18n());
	}

	public void showAdvancedDialog() {
		// Built and initialized once. Later calls show the same dialog with its settings kept.
		if (advdialog == null) {
			advdialog = RestoreOptionFactory.getRestoreAdvancedDialog(arg, this);
			advdialog.initDialog();
		}
		advdialog.setVisible(true);
	}
}
