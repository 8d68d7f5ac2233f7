/*
 * Main MySQL restore options dialog. The constructor enables the schedule and save-as controls. On
 * its first request, the advanced dialog is built through the factory with the same argument and
 * this dialog as its parent, so both edit the same restore data. The advanced dialog's tabs are
 * then chosen, it is initialised and help topics are bound to its tabs; later requests reuse it.
 * The busy-cursor overrides also toggle the status bar hourglass.
 */
package telnerex.oldschedule.ida.mySql.restore;

import telnerex.components.Utilities;
import telnerex.ida.mySql.MySqlStringBank;
import telnerex.oldschedule.ida.common.restore.FSRestoreOptionDialog;
import telnerex.oldschedule.ida.common.restore.RestoreOptionFactory;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;
import telnerex.sys.RuntimeContext;

import java.lang.reflect.Field;

public class MySqlRestoreOptionDialog extends FSRestoreOptionDialog
{
    public MySqlRestoreOptionDialog(RestoreOptionsArgument arg)
    {
        super(arg);
        jobInitPanel.getSchedule().setEnabled(true);
        jobInitPanel.setSaveAsEnabled(true);
        setTitle(MySqlStringBank.MySql_Restore.getI18n());
    }

    public void showAdvancedDialog()
    {
        if (advdialog == null)
        {
            // The factory result is cast to the MySQL advanced dialog; any other type throws
            // ClassCastException.
            advdialog = (MySqlAdvancedRestoreOptionDialog)RestoreOptionFactory.getRestoreAdvancedDialog(arg, this);
            ((MySqlAdvancedRestoreOptionDialog)advdialog).showGeneralTab();
            ((MySqlAdvancedRestoreOptionDialog)advdialog).showCopyPrecedenceTab(true);
            ((MySqlAdvancedRestoreOptionDialog)advdialog).showMediaAgentTab(true);
            ((MySqlAdvancedRestoreOptionDialog)advdialog).showDecryptionTab(true);
            ((MySqlAdvancedRestoreOptionDialog)advdialog).showPrePostTab(true);
            ((MySqlAdvancedRestoreOptionDialog)advdialog).showRenamePanel(false);
            ((MySqlAdvancedRestoreOptionDialog)advdialog).showStartUpTab(true);
            ((MySqlAdvancedRestoreOptionDialog)advdialog).showStartSuspended(true);
            ((MySqlAdvancedRestoreOptionDialog)advdialog).showExactIndexPanel(false);
            ((MySqlAdvancedRestoreOptionDialog)advdialog).showMapTab(false);
            ((MySqlAdvancedRestoreOptionDialog)advdialog).showRestoreDeviceFilesasRegularFilesPanel(false);
            ((MySqlAdvancedRestoreOptionDialog)advdialog).showImpersonateUserIDPanel(false);
            ((MySqlAdvancedRestoreOptionDialog)advdialog).showPathsFiltersTab(false);
            ((MySqlAdvancedRestoreOptionDialog)advdialog).showAutoDetect(false);              
            // All tab visibility flags are set before initDialog, whose override then appends the
            // MySQL options tab.
            advdialog.initDialog();

            // tabIndex goes up once per call, so the five help IDs map to tabs 0 to 4 in the order
            // listed. If the tab order changes, these must be reordered too.
            int tabIndex = 0;
            advdialog.createHelpBroker(Utilities.UNIVERSALHELPMODULE);
            
            String locale = "english-en-us";

            String helpModuleExtension = Utilities.getHelpModuleExtension(511111);
            
            String tocHeadings = "-NO_TOCHEADINGS.txt";

            // Each ID is built as locale, dash, extension, the headings suffix, dash, topic. For
            // extension X this gives
            // "english-en-us-X-NO_TOCHEADINGS.txt-AdvancedRestoreOptions(Startup)".
            advdialog.addIDForTab(tabIndex++, locale + "-" + helpModuleExtension + tocHeadings + "-" + "AdvancedRestoreOptions(Startup)");
            advdialog.addIDForTab(tabIndex++, locale + "-" + helpModuleExtension + tocHeadings + "-" + "AdvancedRestoreOptions(CopyPrecedence)");
            advdialog.addIDForTab(tabIndex++, locale + "-" + helpModuleExtension + tocHeadings + "-" + "AdvancedRestoreOptions(DataPath)");
            advdialog.addIDForTab(tabIndex++, locale + "-" + helpModuleExtension + tocHeadings + "-" + "AdvancedRestoreOptions(Encryption)");
            advdialog.addIDForTab(tabIndex++, locale + "-" + helpModuleExtension + tocHeadings + "-" + "AdvancedRestoreOptions(Options)");
            advdialog.enableHelpKey(0);
        }
        // Later calls skip the setup and show the cached dialog with the state it kept.
        advdialog.setVisible(true);
    }

    public void setBusyCursor()
    {
        // The status bar hourglass is set before the superclass cursor change; resetCursor undoes
        // both in the same order.
        RuntimeContext.instance().getStatusBar().setHourGlass();
        super.setBusyCursor();
    }

    public void resetCursor()
    {
        RuntimeContext.instance().getStatusBar().resetHourGlass();
        super.resetCursor();
    }
    
    public void dispose(){
        super.dispose();
        // Writes the runtime class name to standard output.
        System.out.println("Disposing .............................."+this.getClass());
        try{
            // This runs after the superclass dispose and clears only fields declared on the
            // runtime class, so inherited ones such as advdialog are not touched here.
            Field[] members=this.getClass().getDeclaredFields();
            for(int i=0;i<members.length;i++)
            {
                if(members[i].getType().isPrimitive())
                {
                    continue;
                }
                
                members[i].set(this, null);                
            }
        }catch(Exception e){}
    }
}
