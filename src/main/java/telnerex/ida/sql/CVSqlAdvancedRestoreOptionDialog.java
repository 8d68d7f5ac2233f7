package telnerex.ida.sql;

import telnerex.dialog.PDialog;
import telnerex.oldschedule.ida.common.restore.FSAdvancedRestoreOptionDialog;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;

/**
 * Advanced options of a SQL Server restore: start up, copy precedence, data path and the pre
 * and post processes; file system specific tabs are left out.
 */
public class CVSqlAdvancedRestoreOptionDialog extends FSAdvancedRestoreOptionDialog {

	public CVSqlAdvancedRestoreOptionDialog(PDialog parent, String title, RestoreOptionsArgument arg) {
		super(parent, title, arg);
		// Only tabs that apply to SQL stay; the map and paths/filters tabs of the file system
		// dialog are hidden.
		showGeneralTab();
		showCopyPrecedenceTab(true);
		showMediaAgentTab(true);
		showPrePostTab(true);
		showStartUpTab(true);
		showMapTab(false);
		showPathsFiltersTab(false);
	}
}
