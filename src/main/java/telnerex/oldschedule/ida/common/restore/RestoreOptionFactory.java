/*
 * Picks the panel, the main dialog and the advanced dialog for a restore from the argument's app
 * type id and a few argument flags. Each of the three selectors is an if/else chain in which the
 * first matching test wins, so the order of the tests decides the result for ids that satisfy more
 * than one predicate. The chains are similar but not identical, so the same argument can get parts
 * that do not match in name. For example, id 71 gets a GroupWise panel but an XChangeDB dialog.
 * Every branch assigns a result, so none of the selectors returns null.
 */
package telnerex.oldschedule.ida.common.restore;

import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PDialog;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.db2.restore.DB2AdvancedRestoreOptionDialog;
import telnerex.ida.db2.restore.DB2RestoreOptionsDialog;
import telnerex.ida.db2.restore.DB2SourceAndDestinationRestoreOptionPanel;
import telnerex.ida.sql.CVSqlAdvancedRestoreOptionDialog;
import telnerex.ida.sql.CVSqlRestoreOptionDialog;
import telnerex.ida.sql.CVSqlRestoreOptionsPanel;
import telnerex.net.GUIMessage;
import telnerex.oldschedule.ida.NDS.restore.NDSRestoreOptionPanel;
import telnerex.oldschedule.ida.SDM.restore.ServerLessRestoreOptionDialog;
import telnerex.oldschedule.ida.SDM.restore.ServerlessRestoreOptionsPanel;
import telnerex.oldschedule.ida.activeDirectory.restore.ActiveDirRestoreOptionDialog;
import telnerex.oldschedule.ida.activeDirectory.restore.ActiveDirectoryRestoreOptionsPanel;
import telnerex.oldschedule.ida.informix.restore.InformixAdvancedRestoreOptionDialog;
import telnerex.oldschedule.ida.informix.restore.InformixRestoreOptionDialog;
import telnerex.oldschedule.ida.informix.restore.InformixRestoreOptionsPanel;
import telnerex.oldschedule.ida.mySql.restore.MySqlAdvancedRestoreOptionDialog;
import telnerex.oldschedule.ida.mySql.restore.MySqlRestoreOptionDialog;
import telnerex.oldschedule.ida.mySql.restore.MySqlRestoreOptionsPanel;
import telnerex.oldschedule.ida.netwareFS.restore.NWFSRestoreOptionDialog;
import telnerex.oldschedule.ida.netwareFS.restore.NWFSRestoreOptionPanel;
import telnerex.oldschedule.ida.notes.db.restore.NotesDBRestoreOptionPanel;
import telnerex.oldschedule.ida.notes.doc.restore.NotesDocRestoreOptionPanel;
import telnerex.oldschedule.ida.notes.restore.NotesRestoreOptionsDialog;
import telnerex.oldschedule.ida.oracle.restore.OracleAdvancedRestoreOptionDialog;
import telnerex.oldschedule.ida.oracle.restore.OracleRestoreOptionDialog;
import telnerex.oldschedule.ida.oracle.restore.OracleRestoreOptionsPanel;
import telnerex.oldschedule.ida.sharepointV2.restore.SharePointDocRestoreOptionsDialog;
import telnerex.oldschedule.ida.sharepointV2.restore.SharePointDocRestoreOptionsPanel;
import telnerex.oldschedule.ida.sharepointV2.restore.SharePointV2RestoreOptionsDialog;
import telnerex.oldschedule.ida.sharepointV2.restore.SharePointV2RestoreOptionsPanel;
import telnerex.oldschedule.ida.sybase.restore.SybaseAdvancedRestoreOptionDialog;
import telnerex.oldschedule.ida.sybase.restore.SybaseRestoreOptionDialog;
import telnerex.oldschedule.ida.sybase.restore.SybaseRestoreOptionsPanel;
import telnerex.oldschedule.ida.xChange.db.restore.W2KXChangeDBRestoreOptionPanel;
import telnerex.oldschedule.ida.xChange.db.restore.XChangeDBRestoreOptionDialog;
import telnerex.oldschedule.ida.xChange.db.restore.XChangeDBRestoreOptionsPanel;
import telnerex.oldschedule.ida.xChange.mailbox.restore.XmailboxRestoreOptionDialog;
import telnerex.oldschedule.ida.xChange.mailbox.restore.XmbRestoreOptionPanel;
import telnerex.oldschedule.ida.xChange.pb.restore.XChangePBRestoreOptionPanel;
import telnerex.oldschedule.restore.groupwise.GroupWiseRestoreOptionsPanel;
import telnerex.oldschedule.restore.vmw.VirtualServerRestorePanel;

/**
 * Factory for the Restore Options panels and dialogs, chosen by application type
 */
public final class RestoreOptionFactory {
	/**
	 * Returns the restore options panel for the argument's application type
	 *
	 * @param arg
	 * @param dialog
	 * @return
	 */
	public static AbstractRestoreOptionsPanel getRestoreOptionPanel
		(RestoreOptionsArgument arg, PDialog dialog) {
		// Uses false for containsChildSubclient.
		return getRestoreOptionPanel(arg, dialog, false);
	}

	/**
	 * Returns the restore options panel for the argument's application type
	 *
	 * @param arg
	 * @param dialog
	 * @param containsChildSubclient
	 * @return
	 */
	public static AbstractRestoreOptionsPanel getRestoreOptionPanel
		(RestoreOptionsArgument arg, PDialog dialog, boolean containsChildSubclient) {
		// Every branch below assigns this, so it is never null when returned.
		AbstractRestoreOptionsPanel restorePanel = null;
		// The received app type id is printed to standard output on every call.
		System.out.println("APP TYPE RECEIVED IN RESTORE OPTION FACTORY = "+arg.getAppTypeId());
		// This is the file-system-like group, tested first. Image-level-like types join it only
		// when the restore is not volume-level; otherwise they fall through to the serverless test
		// in the final else.
		if (GUIMessage.isFileSystemIDA(arg.getAppTypeId())
            || arg.getAppTypeId() == 13
            || arg.getAppTypeId() == 88
            || arg.getAppTypeId() == 58
            || GUIMessage.isNetwareFSDataMigrator(arg.getAppTypeId())
            || arg.getAppTypeId() == 73
            || (GUIMessage.isImageLevelLikeIDA(arg.getAppTypeId()) && !arg.isVolumeLevelRestore())
            || arg.getAppTypeId() == 40
            || arg.getAppTypeId() == 25) {
            // Inside the group, NetWare/OES file systems and NetWare data migrators get the NWFS
            // panel. Any other member gets the file system panel; for example, id 13 gets it when
            // neither predicate is true.
            if (GUIMessage.isNetwareOrLinuxOesFileSystem(arg.getAppTypeId())
                            || GUIMessage.isNetwareFSDataMigrator(arg.getAppTypeId())) {
                restorePanel = new NWFSRestoreOptionPanel(arg);
            }
            else {
                restorePanel = new FileSystemRestoreOptionsPanel(arg);
            }
        }
        else if (GUIMessage.isOracleAppType(arg.getAppTypeId())) {
            restorePanel = new OracleRestoreOptionsPanel(arg, dialog, containsChildSubclient);
        }
        else if (GUIMessage.isXchangeDBAppType(arg.getAppTypeId())) {
            // Only ids 15 and 53 get the W2K panel, which is also passed containsChildSubclient.
            // Other Exchange DB ids get a panel built without that flag.
            if (arg.getAppTypeId() == 15 || arg.getAppTypeId() == 53) {
                restorePanel = new W2KXChangeDBRestoreOptionPanel(arg, dialog, containsChildSubclient);
            } else {
            	restorePanel = new XChangeDBRestoreOptionsPanel(arg, dialog);
            }
        }
        else if (arg.getAppTypeId() == 8
                   || arg.getAppTypeId() == 14
                   || arg.getAppTypeId() == 54
                   || GUIMessage.isArchiver(arg.getAppTypeId())
                   || GUIMessage.isXchangeDMA(arg.getAppTypeId())) {
            // These mailbox-like ids, archivers and Exchange DMA types pass containsChildSubclient
            // through. They get an Xmailbox dialog with the same flag in getRestoreOptionDialog.
            restorePanel = new XmbRestoreOptionPanel(arg, dialog, containsChildSubclient);
        }
        else if (arg.getAppTypeId() == 35
                   || arg.getAppTypeId() == 44
                   || arg.getAppTypeId() == 55
                   || arg.getAppTypeId() == 82) {
            // The same four ids get an Xmailbox dialog without the flag in getRestoreOptionDialog.
            // In getRestoreAdvancedDialog they get an FS advanced dialog whose title depends on
            // isDMA.
            restorePanel = new XChangePBRestoreOptionPanel(arg, dialog, containsChildSubclient);
        }else if(arg.getAppTypeId() == 71){
        	// Id 71 gets a GroupWise panel here, but getRestoreOptionDialog gives it an
        	// XChangeDBRestoreOptionDialog.
        	restorePanel = new  GroupWiseRestoreOptionsPanel(arg,dialog) ;
        }else if (arg.getAppTypeId() == 41) {
            restorePanel = new ActiveDirectoryRestoreOptionsPanel(arg,dialog);
        }
        else if (GUIMessage.isNotesDb(arg.getAppTypeId())) {
            restorePanel = new NotesDBRestoreOptionPanel(arg, dialog);
        } 
        else if(GUIMessage.isNotesDoc(arg.getAppTypeId()))
        { 
        	restorePanel=new NotesDocRestoreOptionPanel(arg, dialog);
        }
        else if (arg.getAppTypeId() == 69
                   || arg.isSharepointDBRestore()) {
            // This applies to id 69, or to any argument flagged as a SharePoint DB restore
            // whatever its id, provided no earlier test matched.
            restorePanel = new SharePointV2RestoreOptionsPanel(arg, dialog, containsChildSubclient);
        }
        else if (GUIMessage.isSharePointDoc(arg.getAppTypeId())) {
            restorePanel = new SharePointDocRestoreOptionsPanel(arg, dialog);
        }else if(arg.getAppTypeId()== 10){
        	// Id 10 gets an NDS panel here, while getRestoreOptionDialog gives it the plain
        	// FSRestoreOptionDialog.
        	restorePanel=new NDSRestoreOptionPanel(arg);
        }
        else if (arg.getAppTypeId() == 3) {
            restorePanel = new InformixRestoreOptionsPanel(arg,dialog);
        }
        else if (GUIMessage.isDB2AppType(arg.getAppTypeId())) {
            restorePanel = new DB2SourceAndDestinationRestoreOptionPanel(arg, dialog);
        }
        else if( GUIMessage.isSybaseAppType(arg.getAppTypeId()) )
        {
            // The Sybase and MySQL panels take the dialog first and the argument second, which is
            // the reverse of most panels above.
            restorePanel = new SybaseRestoreOptionsPanel(dialog,arg) ;
        }
        else if( GUIMessage.isMySqlAppType(arg.getAppTypeId()) )
        {
            restorePanel = new MySqlRestoreOptionsPanel(dialog,arg) ;
        }
        else {
            // The fallback tests extended options 60 and 61 first, and only this selector tests
            // them at all. For example, an argument that reaches here with option 61 set and
            // volume-level restore true gets a VirtualServerRestorePanel, yet
            // getRestoreOptionDialog gives it a ServerLessRestoreOptionDialog.
            if(arg.getExtendedOptions().isExtendedOptionExists(61) || arg.getExtendedOptions().isExtendedOptionExists(60)) {
                VirtualServerRestorePanel vsRestorePanel=new VirtualServerRestorePanel(arg);
                restorePanel=vsRestorePanel;
            }
            else if( GUIMessage.isServerlessIda( arg.getAppTypeId() ) 
            		 ||  arg.isVolumeLevelRestore()) 
            {
            	// This catches serverless types and any remaining argument marked as a
            	// volume-level restore, including image-level-like types that were excluded from
            	// the first group.
            	ServerlessRestoreOptionsPanel sdmRestorePanel = new ServerlessRestoreOptionsPanel(arg,dialog);
            	restorePanel = sdmRestorePanel;
            }else if (arg.getAppTypeId() == 1000) {
            	FileSystemRestoreOptionsPanel  fRestorePanel =new FileSystemRestoreOptionsPanel (arg);
            	restorePanel = fRestorePanel ;
            }else if(arg.getAppTypeId()==81){
            	restorePanel = new CVSqlRestoreOptionsPanel(dialog,arg);
            }else{
              restorePanel = new FileSystemRestoreOptionsPanel(arg);
            }
        }
		return restorePanel;
	}

	/**
	 * Returns the advanced restore options dialog for the argument's application type
	 *
	 * @param arg
	 * @param dialog
	 * @return
	 */
	public static AdvancedRestoreOptionDialog getRestoreAdvancedDialog
		(RestoreOptionsArgument arg, PDialog dialog) {
		// Every branch assigns this, so a dialog is always returned.
		AdvancedRestoreOptionDialog advance_dialog = null;

		// This is the same first group as in the panel selector, but without the NetWare split:
		// every member gets the FS advanced dialog.
		if (GUIMessage.isFileSystemIDA(arg.getAppTypeId())
                || GUIMessage.isNetwareFSDataMigrator(arg.getAppTypeId())
			    || arg.getAppTypeId() == 73
				|| (GUIMessage.isImageLevelLikeIDA(arg.getAppTypeId()) && !arg.isVolumeLevelRestore())
				|| arg.getAppTypeId() == 13
				|| arg.getAppTypeId() == 88
				|| arg.getAppTypeId() == 58
				|| arg.getAppTypeId() == 40
				|| arg.getAppTypeId() == 25) {
			advance_dialog = new FSAdvancedRestoreOptionDialog
				(dialog,StringBank.ADVANCED_RESTORE_OPTIONS_1.getI18n(), arg);
		}
		else if (GUIMessage.isOracleAppType(arg.getAppTypeId()) ) {
			advance_dialog = new OracleAdvancedRestoreOptionDialog
				(dialog,StringBank.ADVANCED_RESTORE_OPTIONS_1.getI18n(), arg);
		}
		else if (GUIMessage.isXchangeDBAppType(arg.getAppTypeId())   )
		  {
				advance_dialog = new FSAdvancedRestoreOptionDialog
					(dialog,StringBank.ADVANCED_RESTORE_OPTIONS_1.getI18n(), arg);
				}
		else if (arg.getAppTypeId() == 8
                || arg.getAppTypeId() == 14
                || arg.getAppTypeId() == 54
                || GUIMessage.isArchiver(arg.getAppTypeId())
                || GUIMessage.isXchangeDMA(arg.getAppTypeId())) {
			advance_dialog = new FSAdvancedRestoreOptionDialog
				(dialog,StringBank.ADVANCED_RESTORE_OPTIONS_1.getI18n(), arg);
		}
		else if (arg.getAppTypeId() == 35
                  || arg.getAppTypeId() == 44
                  || arg.getAppTypeId() == 55
                  || arg.getAppTypeId() == 82) {
			// Only the title differs here: DMA types get the recover-options title, and the others
			// get the standard advanced title.
			if(GUIMessage.isDMA(arg.getAppTypeId()))
			advance_dialog = new FSAdvancedRestoreOptionDialog
				(dialog,
					CommonStringBank.Advanced_Recover_Options.getI18n(),
					arg);
			else
			advance_dialog = new FSAdvancedRestoreOptionDialog
			(dialog,
				StringBank.ADVANCED_RESTORE_OPTIONS_1.getI18n(),
				arg);
		}
		else if(arg.getAppTypeId()== 71) {
			// Ids 71 and 41 and the Notes, SharePoint doc, 69 and 10 branches below all build the
			// same FS advanced dialog with the standard title. They are kept as separate tests, so
			// their order matches the other selectors only loosely.
			advance_dialog = new FSAdvancedRestoreOptionDialog
				(dialog,StringBank.ADVANCED_RESTORE_OPTIONS_1.getI18n(), arg);	
		}else if (arg.getAppTypeId() == 41) {
            advance_dialog = new FSAdvancedRestoreOptionDialog
            (dialog,StringBank.ADVANCED_RESTORE_OPTIONS_1.getI18n(), arg);
        }else if(GUIMessage.isNotesDoc(arg.getAppTypeId())){
			advance_dialog = new FSAdvancedRestoreOptionDialog
			(dialog,StringBank.ADVANCED_RESTORE_OPTIONS_1.getI18n(), arg);
		}else if(GUIMessage.isNotesDb(arg.getAppTypeId())){
			advance_dialog = new FSAdvancedRestoreOptionDialog
				(dialog,StringBank.ADVANCED_RESTORE_OPTIONS_1.getI18n(), arg);
		}
		else if(GUIMessage.isSharePointDoc(arg.getAppTypeId())){
			advance_dialog = new FSAdvancedRestoreOptionDialog
				(dialog,StringBank.ADVANCED_RESTORE_OPTIONS_1.getI18n(), arg);
		}
	        else if(arg.getAppTypeId() ==69){
			advance_dialog = new FSAdvancedRestoreOptionDialog
				(dialog,StringBank.ADVANCED_RESTORE_OPTIONS_1.getI18n(), arg);
		}
		else if(arg.getAppTypeId()== 10){
			advance_dialog = new FSAdvancedRestoreOptionDialog
				(dialog,StringBank.ADVANCED_RESTORE_OPTIONS_1.getI18n(), arg);
		}else if( arg.getAppTypeId() == 3) {
            // Dedicated advanced dialogs exist only for id 3, DB2, Sybase, MySQL, Oracle and id
            // 81. Every other path uses FSAdvancedRestoreOptionDialog.
            advance_dialog = new InformixAdvancedRestoreOptionDialog
                (dialog,StringBank.ADVANCED_RESTORE_OPTIONS_1.getI18n(), arg);
        }
		else if(GUIMessage.isDB2AppType(arg.getAppTypeId())) {
			advance_dialog = new DB2AdvancedRestoreOptionDialog
				(dialog,StringBank.ADVANCED_RESTORE_OPTIONS_1.getI18n(), arg);
		}
		else if( GUIMessage.isSybaseAppType(arg.getAppTypeId()) )
		{
			advance_dialog = new SybaseAdvancedRestoreOptionDialog
				(dialog,StringBank.ADVANCED_RESTORE_OPTIONS_1.getI18n(), arg);
		}
		else if( GUIMessage.isMySqlAppType(arg.getAppTypeId()) )
		{
			advance_dialog= new MySqlAdvancedRestoreOptionDialog
				(dialog, StringBank.ADVANCED_RESTORE_OPTIONS_1.getI18n(), arg);
		}
        else if( GUIMessage.isServerlessIda( arg.getAppTypeId() ) )
        {
        	advance_dialog = new FSAdvancedRestoreOptionDialog
				(dialog,StringBank.ADVANCED_RESTORE_OPTIONS_1.getI18n(), arg);
        }
        else if(arg.isVolumeLevelRestore()){
			advance_dialog = new FSAdvancedRestoreOptionDialog
				(dialog,StringBank.ADVANCED_RESTORE_OPTIONS_1.getI18n(), arg);
			}
        else if( arg.getAppTypeId() == 1000 ) {
            FSAdvancedRestoreOptionDialog buf = new FSAdvancedRestoreOptionDialog( dialog, StringBank.ADVANCED_RESTORE_OPTIONS_1.getI18n(), arg);
            advance_dialog = buf;
        }
        else if(arg.getAppTypeId()==81)
        {
        	advance_dialog = new CVSqlAdvancedRestoreOptionDialog(dialog,StringBank.ADVANCED_RESTORE_OPTIONS_1.getI18n(), arg);
        }
		else {
            // The fallback picks the same isDMA-dependent title as the branch for ids 35, 44, 55
            // and 82.
            FSAdvancedRestoreOptionDialog buf = new FSAdvancedRestoreOptionDialog
				(dialog,
					GUIMessage.isDMA(arg.getAppTypeId())?CommonStringBank.Advanced_Recover_Options.getI18n():
					StringBank.ADVANCED_RESTORE_OPTIONS_1.getI18n(),
					arg);
            advance_dialog = buf;
		}
		return advance_dialog;
	}

	/**
	 * Returns the restore options dialog for the argument's application type
	 *
	 * @param context
	 * @param arg restore selection context
	 */
	public static RestoreOptionDialog
		getRestoreOptionDialog(IContext context, RestoreOptionsArgument arg) {
		// Uses false for containsChildSubclient.
		return getRestoreOptionDialog(context, arg, false);
	}

	/**
	 * Returns the restore options dialog for the argument's application type
	 *
	 * @param context
	 * @param arg
	 * @param containsChildSubclient
	 * @return
	 */
	public static RestoreOptionDialog
		getRestoreOptionDialog(IContext context, RestoreOptionsArgument arg,
			boolean containsChildSubclient) {

		RestoreOptionDialog restoredialog = null;

		// This is the same first group and NetWare split as in the panel selector, so these
		// arguments get a matching panel and dialog.
		if (GUIMessage.isFileSystemIDA(arg.getAppTypeId())
            || arg.getAppTypeId() == 13
            || arg.getAppTypeId() == 88
            || arg.getAppTypeId() == 58
            || GUIMessage.isNetwareFSDataMigrator(arg.getAppTypeId())
            || arg.getAppTypeId() == 73
            || (GUIMessage.isImageLevelLikeIDA(arg.getAppTypeId()) && !arg.isVolumeLevelRestore())
            || arg.getAppTypeId() == 40
            || arg.getAppTypeId() == 25) {
            if (GUIMessage.isNetwareOrLinuxOesFileSystem(arg.getAppTypeId())
                            || GUIMessage.isNetwareFSDataMigrator(arg.getAppTypeId())) {
                restoredialog = new NWFSRestoreOptionDialog(arg);
            }
            else {
                restoredialog = new FSRestoreOptionDialog(arg);
            }
        }
        else if (GUIMessage.isOracleAppType(arg.getAppTypeId())) {
            restoredialog = new OracleRestoreOptionDialog(arg, containsChildSubclient);
        }
        else if (GUIMessage.isXchangeDBAppType(arg.getAppTypeId())   ) {
            // A single dialog class covers every Exchange DB id; the 15/53 split exists only for
            // panels.
            restoredialog = new XChangeDBRestoreOptionDialog
                (arg, containsChildSubclient);
        }
		else if (arg.getAppTypeId() == 71 ) {
            restoredialog = new XChangeDBRestoreOptionDialog
                (arg,  containsChildSubclient);
        }else if (arg.getAppTypeId() == 41) {
            restoredialog = new ActiveDirRestoreOptionDialog	(arg);
        }else if (arg.getAppTypeId() == 8
                   || arg.getAppTypeId() == 14
                   || arg.getAppTypeId() == 54
                   || GUIMessage.isArchiver(arg.getAppTypeId())
                   || GUIMessage.isXchangeDMA(arg.getAppTypeId())) {
            restoredialog = new XmailboxRestoreOptionDialog
                (arg, containsChildSubclient);
        }
        else if (arg.getAppTypeId() == 35
                   || arg.getAppTypeId() == 44
                   || arg.getAppTypeId() == 55
                   || arg.getAppTypeId() == 82) {
            // Unlike the mailbox branch above, containsChildSubclient is not passed on for these
            // four ids.
            restoredialog = new XmailboxRestoreOptionDialog
                (arg);
        }
        else if (GUIMessage.isNotesDoc(arg.getAppTypeId())) {
            restoredialog = new NotesRestoreOptionsDialog
                (arg);
        }
        else if(GUIMessage.isNotesDb(arg.getAppTypeId())) {
            restoredialog = new NotesRestoreOptionsDialog
                (arg);
        }
        else if (arg.getAppTypeId() == 69
                   || arg.isSharepointDBRestore()) {
            restoredialog = new SharePointV2RestoreOptionsDialog
                (arg, containsChildSubclient);
        }
        else if(GUIMessage.isSharePointDoc(arg.getAppTypeId())) {
            restoredialog = new SharePointDocRestoreOptionsDialog(arg);
        } else if (arg.getAppTypeId() == 10 ) {
            restoredialog = new FSRestoreOptionDialog(arg);
        }else if (arg.getAppTypeId() == 3) {
            restoredialog = new InformixRestoreOptionDialog(arg);
        }
        else if(GUIMessage.isDB2AppType(arg.getAppTypeId())) {
            // The DB2 dialog is the only one here that also receives the OLD_SCHEDULE marker from
            // CommCellAware.
            restoredialog = new DB2RestoreOptionsDialog (CommCellAware.OLD_SCHEDULE,arg);
        }
        else if( GUIMessage.isSybaseAppType(arg.getAppTypeId()) ) {
            restoredialog = new SybaseRestoreOptionDialog(arg) ;
        }
        else if( GUIMessage.isMySqlAppType(arg.getAppTypeId()) ) {
            restoredialog = new MySqlRestoreOptionDialog(arg) ;
        }
        else if( GUIMessage.isServerlessIda( arg.getAppTypeId() )
        		 || arg.isVolumeLevelRestore())
        {
        	restoredialog = new ServerLessRestoreOptionDialog(arg);
        }
        else if( arg.getAppTypeId() == 1000 ) {
            FSRestoreOptionDialog buf = new FSRestoreOptionDialog( arg );
            restoredialog = buf;
        }
		else if(arg.getAppTypeId()==81)
		{
			// Id 81 is the only id after the serverless test with a dialog of its own. Id 1000 and
			// every unmatched id share FSRestoreOptionDialog.
			restoredialog = new CVSqlRestoreOptionDialog(arg,containsChildSubclient);
		}
		else {
            restoredialog = new FSRestoreOptionDialog(arg);
            
        }

		return restoredialog;
	}
}
