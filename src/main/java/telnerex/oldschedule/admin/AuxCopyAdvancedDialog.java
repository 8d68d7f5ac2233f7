/*
 * Builds a tabbed dialog of advanced secondary-copy options around a shared AuxCopyDataHolder and
 * AuxCopyTaskItem. The constructor checks the holder, then initDialog adds up to three tabs: vault
 * tracking when licensed, startup priority and job retry, each with a help ID indexed by tab
 * order. On OK each created panel writes its values back into the holder or task. Without a parent
 * dialog, the panels and this dialog's fields are then cleared before the base OK handling runs;
 * with a parent, the dialog is only hidden for reuse.
 */
package telnerex.oldschedule.admin;

import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.components.TabNames;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PDialog;
import telnerex.oldschedule.JobDurationPanel;
import telnerex.oldschedule.OldscheduleStringBank;
import telnerex.sys.LicenseType;

import java.awt.event.ActionEvent;
import java.lang.reflect.Field;

/**
 * Advanced dialog box for secondary copy.
 */
public class AuxCopyAdvancedDialog extends PDialog {
    private AuxCopyDataHolder arguments;
    private PDialog parentDialog;
    private VaultTrackerPanel vaultTrackerPanel;

    private ChangePriorityStartSuspendedPanel changePriorityPanel;
    private JobDurationPanel jobRetryOptionsPanel;

    private AuxCopyTaskItem task;

    public AuxCopyAdvancedDialog(AuxCopyDataHolder arguments, AuxCopyTaskItem ati, AuxCopyOptionsDialog parentDialog) {
        super(ati.getContext());
        setDefaultCloseOperation(HIDE_ON_CLOSE);
        this.parentDialog = parentDialog;
        task = ati;
        // arguments must be stored before initDialog, because the panels built there read it; a
        // null ati fails earlier, in the super call.
        if (arguments == null) {
            throw new IllegalArgumentException();
        }
        this.arguments = arguments;
        setTitle(OldscheduleStringBank.Advanced_Auxiliary_Copy_Dialog.getI18n());
        initDialog();
        pack();
        setLocationRelativeTo(parentDialog);
    }

    /**
     * When licensed, this creates or refreshes the vault tracker panel as a side effect, so
     * initDialog can add it as a tab right after this returns true.
     */
    public boolean showVaultTrackerTab() {
        LicenseType licType = LicenseType.instance(getContext());
        if( licType.isVaultTrackerLicensed() ) {
            initializeVaultTrackerPanel();
            return true;
        }
        return false;
    }

    public boolean showPriorityTab() {
        return true;
    }


    /**
     * A repeat call reloads the existing panel from the task instead of rebuilding it. When
     * unlicensed, the call at the end of initDialog still creates the panel without a tab, so
     * okButtonActionPerformed will update it.
     */
    protected void initializeVaultTrackerPanel() {
        if (vaultTrackerPanel != null) {
            vaultTrackerPanel.getDataFromTask();
        } else {
            vaultTrackerPanel = new VaultTrackerPanel(arguments, this, task);
        }
    }

    protected boolean showJobRetryOptionTab() {
        return true;
    }

    protected void initDialog() {
        // i counts only the tabs actually added, so each help ID lands on its own tab; without a
        // vault-tracking licence, startup gets index 0 and job retry index 1.
        int i = 0;
        createHelpBroker(Utilities.MAINHELPMODULE);
        if (showVaultTrackerTab()) {
            arguments.setEditable(true);
            tabbedPane.addTab(TabNames.VAULT_TRACKING_OPTIONS, vaultTrackerPanel);
            addIDForTab(i++, "english-en-us-main-nt-NO_TOCHEADINGS.txt-VaultTracking");
        }
        if (showPriorityTab()) {
            changePriorityPanel = new ChangePriorityStartSuspendedPanel(arguments, task);
            tabbedPane.addTab(StringBank.STARTUP_1.getI18n(), changePriorityPanel);
            addIDForTab(i++, "english-en-us-main-nt-NO_TOCHEADINGS.txt-Startup");
        }
        if (showJobRetryOptionTab()) {
            jobRetryOptionsPanel = new JobDurationPanel(task.getJobRetryOptions());
            tabbedPane.add(StringBank.JOB_RETRY_1.getI18n(),
                    jobRetryOptionsPanel);
            addIDForTab(i++, "english-en-us-main-nt-NO_TOCHEADINGS.txt-JobRetry");
        }

        enableHelpKey(0);
        initializeVaultTrackerPanel();
    }

    @Override
    public void okButtonActionPerformed(ActionEvent actionEvent) {
        // Null checks skip panels that were never created because their tab was not shown.
        if(vaultTrackerPanel!=null){
            vaultTrackerPanel.updatePanelData();
        }
        if( changePriorityPanel != null ) {
            changePriorityPanel.updatePanelData();
        }
        if( jobRetryOptionsPanel != null ) {
            task.setJobRetryOptions(jobRetryOptionsPanel.getJobDurationObject());
        }

        // With a parent, the dialog is only hidden so it can be shown again with its panels
        // intact, matching HIDE_ON_CLOSE.
        if( parentDialog == null ){
            if(vaultTrackerPanel!=null){
                vaultTrackerPanel.collectGarbage();
            }
            if( changePriorityPanel != null ) {
                changePriorityPanel.collectGarbage();
            }
            collectGarbage();
            super.okButtonActionPerformed(actionEvent);
        } else {
            setVisible(false);
        }
    }

    /**
     * Sets every non-primitive field declared by the runtime class to null, so the dialog must not
     * be used afterwards; the first reflection failure ends the loop silently.
     */
    private void collectGarbage(){
        try{
            Field[] fields = getClass().getDeclaredFields();
            for(int i=0;i<fields.length;i++){
                if(!fields[i].getType().isPrimitive()){
                    fields[i].set(this,null);
                }
            }
        } catch (Exception ex) {


        }
    }

    @Override
    public void cancelButtonActionPerformed(ActionEvent actionEvent){
        setVisible(false);
    }

    /**
     * The licence check in showVaultTrackerTab uses this value, not the context passed to the
     * constructor.
     */
    @Override
    public IContext getContext(){
        return CommCellAware.DEFAULT;
    }
}
