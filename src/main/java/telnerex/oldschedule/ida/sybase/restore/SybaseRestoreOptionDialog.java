/*
 * Restore-options dialog for Sybase that enables scheduling, disables saving as a script, and
 * opens a Sybase advanced dialog that is built once and reused on later calls. Before each
 * opening, the restore panel fills in its database devices. Busy and normal cursor changes are
 * mirrored on the application status bar. dispose logs the class being disposed and clears this
 * class's object fields by reflection.
 */
package telnerex.oldschedule.ida.sybase.restore;

import telnerex.components.Utilities;
import telnerex.ida.sybase.SybaseStringBank;
import telnerex.oldschedule.ida.common.restore.FSRestoreOptionDialog;
import telnerex.oldschedule.ida.common.restore.RestoreOptionFactory;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;
import telnerex.sys.RuntimeContext;

import java.lang.reflect.Field;

public class SybaseRestoreOptionDialog extends FSRestoreOptionDialog
{

    public SybaseRestoreOptionDialog(RestoreOptionsArgument arg)
    {
		super(arg);

        // allow scheduling, but not saving as a script
        jobInitPanel.getSchedule().setEnabled(true);
        jobInitPanel.setSaveAsEnabled(false);
        setTitle(SybaseStringBank.Sybase_Restore.getI18n());
	}

    /**
     * Devices are repopulated on every call, even when the advanced dialog already exists, so
     * restorePanel must be a SybaseRestoreOptionsPanel.
     */
    public void showAdvancedDialog()
    {
            ((SybaseRestoreOptionsPanel)restorePanel).populateDatabaseDevices();

            // The advanced dialog is created, configured and given help IDs only the first time.
            // Later calls just show the cached instance, so the show flags and help IDs set here
            // apply once per restore dialog.
            if (advdialog == null) {

                // The factory must return a SybaseAdvancedRestoreOptionDialog here, not just an
                // FSAdvancedRestoreOptionDialog, or the cast throws ClassCastException.
                advdialog  = (SybaseAdvancedRestoreOptionDialog) RestoreOptionFactory.getRestoreAdvancedDialog(arg,this);

                ((SybaseAdvancedRestoreOptionDialog)advdialog).showGeneralTab();
                ((SybaseAdvancedRestoreOptionDialog)advdialog).showCopyPrecedenceTab( true );
                ((SybaseAdvancedRestoreOptionDialog)advdialog).showMediaAgentTab( true );
                ((SybaseAdvancedRestoreOptionDialog)advdialog).showDecryptionTab(true);
                ((SybaseAdvancedRestoreOptionDialog)advdialog).showPrePostTab( true );
                ((SybaseAdvancedRestoreOptionDialog)advdialog).showRenamePanel(false);
                ((SybaseAdvancedRestoreOptionDialog)advdialog).showStartUpTab( true );
                ((SybaseAdvancedRestoreOptionDialog)advdialog).showStartSuspended( true );
                ((SybaseAdvancedRestoreOptionDialog)advdialog).showExactIndexPanel(false);
                ((SybaseAdvancedRestoreOptionDialog)advdialog).showMapTab( false );
                ((SybaseAdvancedRestoreOptionDialog)advdialog).showRestoreDeviceFilesasRegularFilesPanel( false );
                ((SybaseAdvancedRestoreOptionDialog)advdialog).showImpersonateUserIDPanel(false);
                ((SybaseAdvancedRestoreOptionDialog)advdialog).showPathsFiltersTab( false );
                ((SybaseAdvancedRestoreOptionDialog)advdialog).showAutoDetect(false);
                advdialog.initDialog();
                int  index = 0;
                advdialog.createHelpBroker( Utilities.UNIVERSALHELPMODULE );
                String gUniversalExtension = Utilities.getHelpModuleExtension(511111);
                advdialog.addIDForTab( index++, "english-en-us-"+gUniversalExtension+
                                "-NO_TOCHEADINGS.txt-AdvancedRestoreOptions(Startup)" );
                advdialog.addIDForTab( index++, "english-en-us-"+gUniversalExtension+
                        "-NO_TOCHEADINGS.txt-AdvancedRestoreOptions(CopyPrecedence)" );
                advdialog.addIDForTab( index++, "english-en-us-"+gUniversalExtension+
                                "-NO_TOCHEADINGS.txt-AdvancedRestoreOptions(DataPath)" );
                advdialog.addIDForTab( index++, "english-en-us-"+gUniversalExtension+
                                "-NO_TOCHEADINGS.txt-AdvancedRestoreOptions(Encryption)" );
                // Index 4 gets the Options topic instead of Paths/Filters, while indexes 0 to 3
                // get the same topics as in the SharePoint dialogs.
                advdialog.addIDForTab( index++, "english-en-us-"+gUniversalExtension+
                                "-NO_TOCHEADINGS.txt-AdvancedRestoreOptions(Options)" );
                advdialog.enableHelpKey(0);
            }

        advdialog.setVisible(true);
    }

    public void setBusyCursor() {
        // The status-bar hourglass is set before the base cursor change, and resetCursor clears it
        // before the base reset in the same order.
        RuntimeContext.instance().getStatusBar().setHourGlass();
        super.setBusyCursor();
    }

    public void resetCursor() {
        RuntimeContext.instance().getStatusBar().resetHourGlass();
        super.resetCursor();
    }

    public void  dispose()    {
        super.dispose() ;
        // Prints the runtime class to standard output on every dispose, after base disposal has
        // finished.
        System.out.println( "Disposing .............................."+getClass() );
        try
        {
            // Only non-primitive fields declared by the runtime class are set to null, and any
            // reflection exception is ignored.
            Field[] fields = getClass().getDeclaredFields();
            for (int i=0; i < fields.length; i++) {
                if (!fields[i].getType().isPrimitive())
                    fields[i].set(this, null);
            }
        }
        catch (Exception ex)
        {

        }
    }

}
