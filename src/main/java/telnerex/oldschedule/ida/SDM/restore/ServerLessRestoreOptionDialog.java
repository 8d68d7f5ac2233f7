/*
 * Restore-options dialog whose advanced dialog and help topic depend on the argument's application
 * type id. showAdvancedDialog gets an advanced dialog from the factory and switches each tab on or
 * off. It calls initDialog only after those choices are made, then binds a help ID to each tab
 * index in order and shows the dialog. dispose runs the superclass dispose and then nulls this
 * class's non-primitive fields, ignoring any exception. getDialogClassName replaces the inherited
 * help topic name for four application type ids.
 */
package telnerex.oldschedule.ida.SDM.restore;

import telnerex.components.Utilities;
import telnerex.net.GUIMessage;
import telnerex.oldschedule.ida.common.restore.FSAdvancedRestoreOptionDialog;
import telnerex.oldschedule.ida.common.restore.FSRestoreOptionDialog;
import telnerex.oldschedule.ida.common.restore.RestoreOptionFactory;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;

/**
 * ServerLessRestoreOptionDialog.java
 * <p/>
 * <p/>
 * Dialog that contains the RestoreOptionPanel instance
 * It handles all server less IDAs.
 */
public class ServerLessRestoreOptionDialog extends FSRestoreOptionDialog {
    /**
     * creates the dialog for the given restore options
     */
    public ServerLessRestoreOptionDialog(RestoreOptionsArgument arg) {
        super(arg);
    }

    public void showAdvancedDialog() {
        // The cast throws ClassCastException if the factory returns any other advanced dialog
        // type.
        advdialog = (FSAdvancedRestoreOptionDialog) RestoreOptionFactory.getRestoreAdvancedDialog(arg, this);
        ((FSAdvancedRestoreOptionDialog) advdialog).showGeneralTab();
        ((FSAdvancedRestoreOptionDialog) advdialog).showCopyPrecedenceTab(true);
        ((FSAdvancedRestoreOptionDialog) advdialog).showMediaAgentTab(true);

        // For Unix image types the job retry tab follows the volume-level flag; for other types it
        // is not configured here.
        if (GUIMessage.isUnixImageIDA(arg.getAppTypeId())) {
            ((FSAdvancedRestoreOptionDialog) advdialog).showJobRetryTab(arg.isVolumeLevelRestore());
        }
        // The decryption tab appears only for a volume-level restore of type 65 or a Unix image
        // type; for example type 65 with isVolumeLevelRestore false still passes false, and every
        // other type hides it outright.
        if (arg.getAppTypeId() == 65 || GUIMessage.isUnixImageIDA(arg.getAppTypeId())) {
            ((FSAdvancedRestoreOptionDialog) advdialog).showDecryptionTab(arg.isVolumeLevelRestore());
        } else {
            ((FSAdvancedRestoreOptionDialog) advdialog).showDecryptionTab(false);

        }
        ((FSAdvancedRestoreOptionDialog) advdialog).showPrePostTab(true);
        ((FSAdvancedRestoreOptionDialog) advdialog).showStartUpTab(true);
        ((FSAdvancedRestoreOptionDialog) advdialog).showStartSuspended(true);
        ((FSAdvancedRestoreOptionDialog) advdialog).showRenamePanel(false);
        ((FSAdvancedRestoreOptionDialog) advdialog).showExactIndexPanel(false);
        ((FSAdvancedRestoreOptionDialog) advdialog).showMapTab(false);
        ((FSAdvancedRestoreOptionDialog) advdialog).showRestoreDeviceFilesasRegularFilesPanel(false);
        ((FSAdvancedRestoreOptionDialog) advdialog).showPathsFiltersTab(false);
        ((FSAdvancedRestoreOptionDialog) advdialog).showAutoDetect(false);
        // Every show flag above is set before initDialog runs.
        advdialog.initDialog();
        // idx is post-incremented, so the help IDs go to tabs 0 to 5 in the order written: Startup
        // 0, CopyPrecedence 1, DataPath 2, Encryption 3, Redirect 4, Pre/Post 5.
        int idx = 0;
        advdialog.createHelpBroker(Utilities.UNIVERSALHELPMODULE);
        // The module extension is part of each help ID string built below.
        String module = Utilities.getHelpModuleExtension(511111);

        advdialog.addIDForTab(idx++, "english-en-us-" + module + "-" + "NO_TOCHEADINGS.txt-AdvancedRestoreOptions(Startup)");
        advdialog.addIDForTab(idx++, "english-en-us-" + module + "-" + "NO_TOCHEADINGS.txt-AdvancedRestoreOptions(CopyPrecedence)");
        advdialog.addIDForTab(idx++, "english-en-us-" + module + "-" + "NO_TOCHEADINGS.txt-AdvancedRestoreOptions(DataPath)");
        advdialog.addIDForTab(idx++, "english-en-us-" + module + "-" + "NO_TOCHEADINGS.txt-AdvancedRestoreOptions(Encryption)");
        advdialog.addIDForTab(idx++, "english-en-us-" + module + "-" + "NO_TOCHEADINGS.txt-AdvancedRestoreOptionsorcl(Redirect)");
        advdialog.addIDForTab(idx++, "english-en-us-" + module + "-" + "NO_TOCHEADINGS.txt-AdvancedRestoreOptions(Pre/Post)");

        // Help is enabled starting at the first tab, index 0.
        advdialog.enableHelpKey(0);
        advdialog.setVisible(true);
    } // end showAdvancedDialog()


    public void dispose() {
        // The superclass dispose runs before this class's fields are nulled.
        super.dispose();
        try {
            java.lang.Class myClass = this.getClass();
            java.lang.reflect.Field[] fs = myClass.getDeclaredFields();

            for (int i = 0; i < fs.length; i++) {
                if (fs[i].getType().isPrimitive()) {
                    continue;
                }
                // Only fields declared in the runtime class are cleared; inherited fields are left
                // to the superclass.
                fs[i].set(this, null);
            }
        } catch (Exception e) {
        }
    }


    /**
     * Returns the name of the help topic of the Dialog
     *
     * @return name of the help topic
     */
    public String getDialogClassName() {
        String className = super.getDialogClassName();

        // For example type 87 gets "VolumeLevelRestoreOptionDialog", while any other type keeps
        // the superclass name.
        if (arg.getAppTypeId() == 75 ||
                arg.getAppTypeId() == 87 ||
                arg.getAppTypeId() == 65 ||
                arg.getAppTypeId() == 76) {
            className = "VolumeLevelRestoreOptionDialog";
        }
        return className;
    }


} // end ServerLessRestoreOptionDialog class
