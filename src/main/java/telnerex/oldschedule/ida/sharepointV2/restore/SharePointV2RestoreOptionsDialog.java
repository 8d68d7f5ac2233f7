/*
 * Restore-options dialog for SharePoint V2 that can be attached to a browse dialog and builds
 * extra tabs on its SharePoint V2 panel. The OK handler validates both the restore panel and the
 * job-initiation panel, then copies their input into the options and the arguments. It then
 * submits the job in the chosen mode before letting the base OK action run. showAdvancedDialog
 * builds a new advanced dialog on each call, with a fixed tab selection and help topics. dispose
 * clears this class's object fields after base disposal.
 */
package telnerex.oldschedule.ida.sharepointV2.restore;

import telnerex.components.Utilities;
import telnerex.frame.BaseFrame;
import telnerex.oldschedule.ida.common.restore.FSAdvancedRestoreOptionDialog;
import telnerex.oldschedule.ida.common.restore.FSRestoreOptionDialog;
import telnerex.oldschedule.ida.common.restore.RestoreOptionFactory;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;

import java.awt.event.ActionEvent;
import java.lang.reflect.Field;

public class SharePointV2RestoreOptionsDialog extends FSRestoreOptionDialog {

    private String title;

    public SharePointV2RestoreOptionsDialog(RestoreOptionsArgument arg) {
        // Defaults to a dialog that is not attached to a browse dialog.
        this(arg, false);
    }

    public SharePointV2RestoreOptionsDialog(RestoreOptionsArgument arg, boolean attachToBrowseDialog) {
        super(arg, attachToBrowseDialog);
        setDialogTitle(title);
        ((SharePointV2RestoreOptionsPanel)restorePanel).createOtherTabs();
        pack();
        // The fixed 470 by 600 size overrides what pack computed, and the dialog is then centered
        // on the main frame.
        setSize(470, 600);
        setLocationRelativeTo(BaseFrame.instance());
    }

    public void okButtonActionPerformed(ActionEvent e) {
        // Validation stops at the first failure. An invalid restore panel just returns, while an
        // invalid job panel is also brought to the front as the selected tab.
        if (!restorePanel.isUserInputValid())
            return;

        if (!jobInitPanel.isUserInputValid()) {
            tabbedPane.setSelectedComponent(jobInitPanel);
            return;
        }

        // Options and arguments are written only after both panels validate, so a rejected OK
        // never reaches these updates.
        restorePanel.updateRestoreOptionsWithUserInput();

        jobInitPanel.updateRestoreArgumentsWithUserInput();

        // At most one submission branch runs. If its submit call returns false, OkAction is
        // skipped, and if no mode is selected the code goes straight to OkAction.
        if (arg.isRunImmediateJobSelected()) {
             if (!restorePanel.submitRunImmediatelyJob(this))
                return;
        }
        else if (arg.isScheduleSelected()) {
            // The schedule and save-as branches clear isReadyToDispose before submitting, while
            // the immediate-run branch leaves it unchanged.
            isReadyToDispose = false;
            if (!restorePanel.submitScheduleJob(this))
                return;
        }
        else if (arg.isSaveAsSelected()) {
            isReadyToDispose = false;
            if (!restorePanel.submitSaveAsScriptJob(this))
                return;
        }

        super.OkAction(e);
    }

    public void showAdvancedDialog() {
        // As in the document dialog, no cached instance is reused, so each call configures and
        // initializes a new advanced dialog.
        advdialog  = (FSAdvancedRestoreOptionDialog) RestoreOptionFactory.getRestoreAdvancedDialog(arg,this);

        ((FSAdvancedRestoreOptionDialog) advdialog).showGeneralTab();
        ((FSAdvancedRestoreOptionDialog) advdialog).showCopyPrecedenceTab( true );
        ((FSAdvancedRestoreOptionDialog) advdialog).showMediaAgentTab( true );
        ((FSAdvancedRestoreOptionDialog) advdialog).showDecryptionTab(true);
        ((FSAdvancedRestoreOptionDialog) advdialog).showPrePostTab( true );
        ((FSAdvancedRestoreOptionDialog) advdialog).showRenamePanel(false) ;
        ((FSAdvancedRestoreOptionDialog) advdialog).showStartUpTab( true );
        ((FSAdvancedRestoreOptionDialog) advdialog).showStartSuspended( true );
        ((FSAdvancedRestoreOptionDialog) advdialog).showExactIndexPanel(false);
        ((FSAdvancedRestoreOptionDialog) advdialog).showMapTab( false );
        ((FSAdvancedRestoreOptionDialog) advdialog).showRestoreDeviceFilesasRegularFilesPanel( false );
        ((FSAdvancedRestoreOptionDialog) advdialog).showImpersonateUserIDPanel(false);
        ((FSAdvancedRestoreOptionDialog) advdialog).showPathsFiltersTab( false );
        ((FSAdvancedRestoreOptionDialog) advdialog).showAutoDetect(false);
        advdialog.initDialog();
        int  index = 0;
        advdialog.createHelpBroker( Utilities.UNIVERSALHELPMODULE );
        // Here the help file extension comes from Utilities instead of the literal used by the
        // SharePoint document dialog.
        String gUniversalExtension = Utilities.getHelpModuleExtension(511111);
        advdialog.addIDForTab( index++, "english-en-us-"+gUniversalExtension+
                        "-NO_TOCHEADINGS.txt-AdvancedRestoreOptions(Startup)" );
        advdialog.addIDForTab( index++, "english-en-us-"+gUniversalExtension+
                "-NO_TOCHEADINGS.txt-AdvancedRestoreOptions(CopyPrecedence)" );
        advdialog.addIDForTab( index++, "english-en-us-"+gUniversalExtension+
                        "-NO_TOCHEADINGS.txt-AdvancedRestoreOptions(DataPath)" );
        advdialog.addIDForTab( index++, "english-en-us-"+gUniversalExtension+
                        "-NO_TOCHEADINGS.txt-AdvancedRestoreOptions(Encryption)" );
        advdialog.addIDForTab( index++, "english-en-us-"+gUniversalExtension+
                        "-NO_TOCHEADINGS.txt-AdvancedRestoreOptions(Paths/Filters)" );
        // Help starts at tab index 0, whose topic is Startup.
        advdialog.enableHelpKey(0);
        advdialog.setVisible(true);
    }

    public void setDialogTitle(String title){
        this.title = title;
    }

    public void dispose() {
        super.dispose();
        try {
            // Only non-primitive fields declared by the runtime class are set to null, after base
            // disposal, and reflection exceptions are ignored.
            Field[] fields = getClass().getDeclaredFields();
            for (int i=0; i < fields.length; i++) {
                if (!fields[i].getType().isPrimitive())
                    fields[i].set(this, null);
            }
        }
        catch (Exception ex) {
        }
    }
 }
