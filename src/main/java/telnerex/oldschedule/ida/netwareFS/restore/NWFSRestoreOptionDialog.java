/*
 * Shows the NetWare file system advanced restore dialog from the restore options dialog, and
 * clears its own fields by reflection on dispose. showAdvancedDialog builds the advanced dialog
 * through RestoreOptionFactory, sets its title from an option bit, binds one help topic to each
 * tab and shows it. It then reads the wildcard state of the restore panel, which must be an
 * NWFSRestoreOptionPanel.
 */
package telnerex.oldschedule.ida.netwareFS.restore;

import telnerex.components.Utilities;
import telnerex.ida.netwareFS.NetwareFSStringBank;
import telnerex.oldschedule.ida.common.restore.FSAdvancedRestoreOptionDialog;
import telnerex.oldschedule.ida.common.restore.FSRestoreOptionDialog;
import telnerex.oldschedule.ida.common.restore.RestoreOptionFactory;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;

import java.lang.reflect.Field;

public class NWFSRestoreOptionDialog extends FSRestoreOptionDialog
{
    public NWFSRestoreOptionDialog(RestoreOptionsArgument arg)
    {
        super(arg);
    }

    public void showAdvancedDialog()
    {
        advdialog = (FSAdvancedRestoreOptionDialog) RestoreOptionFactory.
            getRestoreAdvancedDialog(arg, this);

        // Granular Media Prediction
        if ((arg.getOption() & 0x4000000000l) > 0)
            advdialog.setTitle(NetwareFSStringBank.
                Advanced_Granular_Media_Prediction_Option.getI18n());

        advdialog.showAllTabs(true);
        // index counts tabs from 0, so the seven help IDs below bind to tabs 0 through 6 in call
        // order; reordering the calls shifts which topic each tab gets.
        int index = 0;
        advdialog.createHelpBroker(Utilities.UNIVERSALHELPMODULE);
        String module = "universl";

        advdialog.addIDForTab(index++, "english-en-us-" + module + 
            "-NO_TOCHEADINGS.txt-RecoveryOptionsdmex(General)");
        advdialog.addIDForTab(index++, "english-en-us-" + module + 
            "-NO_TOCHEADINGS.txt-AdvancedRestoreOptions(Startup)");
        advdialog.addIDForTab(index++, "english-en-us-" + module + 
            "-NO_TOCHEADINGS.txt-AdvancedRestoreOptions(CopyPrecedence)");
        advdialog.addIDForTab(index++, "english-en-us-" + module + 
            "-NO_TOCHEADINGS.txt-AdvancedRestoreOptions(DataPath)");
        advdialog.addIDForTab(index++, "english-en-us-" + module + 
            "-NO_TOCHEADINGS.txt-AdvancedRestoreOptions(Paths/Filters)");
        advdialog.addIDForTab(index++, "english-en-us-" + module + 
            "-NO_TOCHEADINGS.txt-AdvancedRestoreOptions(Encryption)");
        advdialog.addIDForTab(index++, "english-en-us-" + module + 
            "-NO_TOCHEADINGS.txt-AdvancedRestoreOptions(JobRetry)");

        advdialog.enableHelpKey(0);
        advdialog.setVisible(true);
        // Runs after setVisible. The cast throws ClassCastException if restorePanel is any other
        // panel type.
        if (((NWFSRestoreOptionPanel) restorePanel).isWildCard())
        {
            ((NWFSRestoreOptionPanel) restorePanel).JTextField1.setText("1");
            ((NWFSRestoreOptionPanel) restorePanel).JTextField1.setEnabled(true);
        }
    }

    public void dispose()
    {
        System.out.println("Disposing .............................." + 
            this.getClass());
        super.dispose();
        try
        {
            // getDeclaredFields returns only the runtime class's own fields, not inherited ones.
            // Each non-primitive one is set to null after the base dispose. The first exception
            // ends the loop and is ignored.
            Field[] fields = this.getClass().getDeclaredFields();
            for (int index = 0; index < fields.length; index++)
            {
                if (!fields[index].getType().isPrimitive())
                {
                    fields[index].set(this, null);
                }
            }
        }
        catch (Exception e)
        {
        }
    }
}
