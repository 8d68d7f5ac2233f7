/*
 * Builds the Oracle advanced restore options dialog, whose tab layout switches between a normal
 * options layout and a duplicate-database layout. reinitDialog adds the redirect tab once and
 * attaches one of the two layouts, removing the other layout's tabs. For a table-level restore it
 * then strips the options, duplicate and redirect tabs. On OK, the redirect, options and duplicate
 * panels are checked in that order, and each valid one writes its input into the shared
 * RestoreOptionsArgument. Most getters and setters pass straight through to the argument's Oracle
 * restore task.
 */
package telnerex.oldschedule.ida.oracle.restore;

import telnerex.components.StringBank;
import telnerex.components.TabNames;
import telnerex.components.Utilities;
import telnerex.dialog.PDialog;
import telnerex.ida.oracle.OracleStringBank;
import telnerex.net.GetDefaultTaskPriorityMsg;
import telnerex.net.IdNameItem;
import telnerex.oldschedule.ida.common.restore.AdvancedRestoreOptionsMapPanel;
import telnerex.oldschedule.ida.common.restore.AdvancedRestoreOptionsStartupPanel;
import telnerex.oldschedule.ida.common.restore.FSAdvancedRestoreOptionDialog;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;

import java.awt.event.ActionEvent;
import java.lang.reflect.Field;

import javax.swing.JPanel;

/**
 * Description:
 * The purpose of this class is to provide a UI to represent the RestoreOptions for Oracle
 */
public class OracleAdvancedRestoreOptionDialog extends FSAdvancedRestoreOptionDialog {

    /**
     * This field is static, so a title set by any instance is the one the next constructed dialog
     * uses.
     */
    private static String title;
    private OracleRedirectTabbedPane redirectPanel;
    private OracleAdvancedOptionsPanel optionsPanel;
    private OracleAdvancedDuplicateOptionsPanel duplicateOptionsPanel;
    /**
     * Set to true when OK is pressed and to false on cancel; isOKButtonClicked reports it.
     */
    private boolean OkButtonClicked;

    /**
     * the constructor that creates an instance of the dilog. The argument will
     * be user choices, such as src items, dst items
     */
    public OracleAdvancedRestoreOptionDialog(PDialog dlg, String unidentifiedSql, RestoreOptionsArgument arg) {
        super(dlg, unidentifiedSql, arg);
        this.parentDialog = dlg;
        setTitle(this.title);
        setFirstFocusForTab(0);
        this.pack();
        // parentDialog is cast to OracleRestoreOptionDialog, so a parent of any other PDialog type
        // throws ClassCastException here.
        setLocationRelativeTo((OracleRestoreOptionDialog) parentDialog);
    }

    @Override
	public void initDialog() {
        super.initDialog();
    }

    public void reinitDialog() {
        // The redirect tab is built once and kept across repeated calls.
        if (this.redirectPanel == null) {
            redirectPanel = createRedirectPanel();
            addPanel(TabNames.REDIRECT, redirectPanel);
        }

        if (arg.isDuplicateCBEnabled()) {
            attachDuplicatePanelinOPtionsTab();
        } else if (!arg.isDuplicateCBEnabled()) {
            attachOptionsPanelinOptionsTab();
        }

        // Table-level restore is detected by the presence of table restore options data on the
        // task.
        if (arg.getOracleRstTask().getOracleTableRestoreOptionsData() != null) {
            enableDisableTabsForTableRestore();
        }
        pack();
    }

    /*
     * Removes the option and redirect tabs for Oracle Table Level Restore
     */
    private void enableDisableTabsForTableRestore() {

        // Each removal looks its tab up again because removing a tab shifts the indices of the
        // tabs after it. A check of greater than 0 skips a tab that sits at index 0.
        if (getTabIndex(TabNames.DUPLICATE_DB_OPTIONS) > 0) //-----Duplicate Tab Options
        {
            tabbedPane.removeTabAt(getTabIndex(TabNames.DUPLICATE_DB_OPTIONS));
            tabbedPane.removeTabAt(getTabIndex(StringBank.DUPLICATE.getI18n()));
        }
        if (getTabIndex(StringBank.OPTIONS_1.getI18n()) > 0) //-----Options Tabs
        {
            tabbedPane.removeTabAt(getTabIndex(StringBank.OPTIONS_1.getI18n()));
            tabbedPane.removeTabAt(getTabIndex(StringBank.RESTORE.getI18n()));
            tabbedPane.removeTabAt(getTabIndex(StringBank.CTRL_AND_SP_FILES.getI18n()));
        }
        if (getTabIndex(TabNames.REDIRECT) > -1) //-----Redirect Tab
        {
            tabbedPane.removeTabAt(getTabIndex(TabNames.REDIRECT));
        }
    }

    private void attachOptionsPanelinOptionsTab() {
        // Panels are created lazily and reused, so input entered earlier survives switching
        // between layouts.
        if (optionsPanel == null) {
            optionsPanel = createOptionsPanel();
        }
        System.out.println("Removing panel from TAb Index in Options = " + getTabIndex(TabNames.DUPLICATE_DB_OPTIONS));
        // If the duplicate layout is present, its three tabs are removed before the four
        // options-layout tabs are added.
        if (getTabIndex(TabNames.DUPLICATE_DB_OPTIONS) > 0) {
            tabbedPane.removeTabAt(getTabIndex(TabNames.DUPLICATE_DB_OPTIONS));
            tabbedPane.removeTabAt(getTabIndex(StringBank.RECOVER.getI18n()));
            tabbedPane.removeTabAt(getTabIndex(StringBank.DUPLICATE.getI18n()));
        }
        addPanel(StringBank.OPTIONS_1.getI18n(), optionsPanel);
        addPanel(StringBank.RESTORE.getI18n(), optionsPanel.getCombinedPanel());
        addPanel(StringBank.CTRL_AND_SP_FILES.getI18n(), optionsPanel.getControlSPfilePanel());
        addPanel(StringBank.RECOVER.getI18n(), optionsPanel.getRecoverPanel());
        tabbedPane.setSelectedIndex(0);
        // The same text goes to the shared static title and to the window title: client name and
        // SID, separated by the SID label.
        setAdvDialogTitle(OracleStringBank.Oracle_Advanced_Restore_Options_for_Client7.getI18n() + " "
                + arg.getOracleRstTask().getClient().toString() + "  " + StringBank.SID_1.getI18n() + " "
                + arg.getOracleRstTask().getInst().toString());
        setTitle(OracleStringBank.Oracle_Advanced_Restore_Options_for_Client7.getI18n() + " "
                + arg.getOracleRstTask().getClient().toString() + "  " + StringBank.SID_1.getI18n() + " "
                + arg.getOracleRstTask().getInst().toString());
    }

    private void attachDuplicatePanelinOPtionsTab() {
        if (duplicateOptionsPanel == null) {
            duplicateOptionsPanel = createDuplicateOptionsPanel();
        }

        System.out.println("Removing panel from TAb Index in Duplicate = " + getTabIndex(StringBank.OPTIONS_1.getI18n()));
        // The reverse of attachOptionsPanelinOptionsTab: the four options-layout tabs are removed
        // before the three duplicate-layout tabs are added.
        if (getTabIndex(StringBank.OPTIONS_1.getI18n()) > 0) {
            tabbedPane.removeTabAt(getTabIndex(StringBank.OPTIONS_1.getI18n()));
            tabbedPane.removeTabAt(getTabIndex(StringBank.RESTORE.getI18n()));
            tabbedPane.removeTabAt(getTabIndex(StringBank.CTRL_AND_SP_FILES.getI18n()));
            tabbedPane.removeTabAt(getTabIndex(StringBank.RECOVER.getI18n()));
        }
        addPanel(TabNames.DUPLICATE_DB_OPTIONS, duplicateOptionsPanel);
        addPanel(StringBank.RECOVER.getI18n(), duplicateOptionsPanel.getRecoverPanel());
        addPanel(StringBank.DUPLICATE.getI18n(), duplicateOptionsPanel.getToPanel());

        tabbedPane.setSelectedIndex(0);
        this.setTitle(OracleStringBank.Oracle_Duplicate_Options_Dialog_for_Client7.getI18n() + " "
                + arg.getOracleRstTask().getClient().toString() + "  " + StringBank.SID_1.getI18n() + " "
                + arg.getOracleRstTask().getInst().toString());
        setAdvDialogTitle(OracleStringBank.Oracle_Duplicate_Options_Dialog_for_Client7.getI18n() + " "
                + arg.getOracleRstTask().getClient().toString() + "  " + StringBank.SID_1.getI18n() + " "
                + arg.getOracleRstTask().getInst().toString());
    }

    public void enableDisableTabs() {
        // The redirect tab stays in place and is only enabled or disabled, following the
        // argument's flag.
        if (getTabIndex(TabNames.REDIRECT) > -1) {
            tabbedPane.setEnabledAt(getTabIndex(TabNames.REDIRECT), arg.isRedirectTabEnabled());
        }
    }

    private OracleAdvancedDuplicateOptionsPanel createDuplicateOptionsPanel() {
        return new OracleAdvancedDuplicateOptionsPanel(arg, this);
    }

    private OracleAdvancedOptionsPanel createOptionsPanel() {

        return new OracleAdvancedOptionsPanel(arg, this);

    }

    /**
     * Before showing, the panel for the layout matching the current duplicate choice is refreshed
     * from the task.
     */
    public void setVisible(boolean vis) {
        // Only a panel that has already been created and matches the current duplicate flag is
        // refreshed. Hiding the dialog does no refresh.
        if (vis) {
            if (optionsPanel != null && !arg.isDuplicateCBEnabled()) {
                optionsPanel.initAcordingToTask();
            } else if (duplicateOptionsPanel != null && arg.isDuplicateCBEnabled()) {
                duplicateOptionsPanel.initAcordingToTask();
            }
        }
        super.setVisible(vis);
    }

    public void dispose() {

        // Fields are cleared before the superclass dispose. getDeclaredFields includes the static
        // title, so disposing any instance also resets the title shared by all of them. Primitive
        // fields such as OkButtonClicked and runPostWhenFail are left as they are.
        try {
            Field f[] = getClass().getDeclaredFields();
            for (int i = 0; i < f.length; i++) {
                if (!(f[i].getType().isPrimitive())) {
                    f[i].set(this, null);
                }
            }
        } catch (Exception exe) {
        }
        super.dispose();
    }

    private OracleRedirectTabbedPane createRedirectPanel() {
        return new OracleRedirectTabbedPane(arg);
    }

    protected AdvancedRestoreOptionsMapPanel createMapPanel() {
        // Without a destination client, an error is shown and null is returned instead of a map
        // panel.
        if (arg.getOracleRstTask().getClient() == null) {
            Utilities.showErrorMessage(this, OracleStringBank.Please_select_a_destination_computer6.getI18n());
            return null;
        }
        AdvancedRestoreOptionsMapPanel panel = new AdvancedRestoreOptionsMapPanel(this, arg,
                isRenamePanelEnabled(), isMapTabEnabled());
        return panel;
    }

    @Override
    protected AdvancedRestoreOptionsStartupPanel createStartupPanel() {
        // The task's client must be set, because its id is read directly to look up the default
        // task priority.
        arg.setM_defaultPriority(GetDefaultTaskPriorityMsg.getDefaultTaskPriority(getContext(), 
                                             arg.getOracleRstTask().getClient().getId(),
                                             arg.getAppTypeId(),
                                             5));
        AdvancedRestoreOptionsStartupPanel panel = new AdvancedRestoreOptionsStartupPanel(
                arg, isShowStartSuspendedEnabled());
        return panel;
    }

    public void cancelButtonActionPerformed(ActionEvent evt) {

        OkButtonClicked = false;
        // When there is no parent dialog, panel references are released on cancel; otherwise they
        // are kept so the dialog can be shown again.
        if (((OracleRestoreOptionDialog) parentDialog) == null) {
            collectGarbageFromAllPanels();
        }
        this.setVisible(false);
    }

    public void okButtonActionPerformed(ActionEvent evt) {
        OkButtonClicked = true;
        // The redirect panel is checked only if its tab is past index 0 and enabled. An invalid
        // panel selects its tab and returns early, so the superclass OK handling does not run.
        if (this.getTabIndex(TabNames.REDIRECT) > 0 && redirectPanel != null) {
            if (tabbedPane.isEnabledAt(getTabIndex(TabNames.REDIRECT))) {
                if (!redirectPanel.isUserInputValid()) {
                    tabbedPane.setSelectedComponent(redirectPanel);
                    return;
                }
                redirectPanel.updateUserInput();
            }
        }
        // At most one of the options and duplicate panels is checked, the one matching the current
        // duplicate flag.
        if (optionsPanel != null && !arg.isDuplicateCBEnabled()) {
            if (!optionsPanel.isUserInputValid()) {
                tabbedPane.setSelectedComponent(optionsPanel);
                return;
            }
            optionsPanel.updateUserInput();
        }
        if (duplicateOptionsPanel != null && arg.isDuplicateCBEnabled()) {
            if (!duplicateOptionsPanel.isUserInputValid()) {
                tabbedPane.setSelectedComponent(duplicateOptionsPanel);
                return;
            }
            duplicateOptionsPanel.updateUserInput();
        }
        super.okButtonActionPerformed(evt);
        // With a parent dialog, this dialog is only hidden. Without one, the panels are cleaned up
        // and hiding is left to the superclass.
        if (((OracleRestoreOptionDialog) parentDialog) == null) {
            collectGarbageFromAllPanels();
        } else {
            this.setVisible(false);
        }
    }

    public void collectGarbageFromAllPanels() {
        // Each panel is cleaned up only if it was created, and the superclass cleanup runs last.
        if (redirectPanel != null) {
            redirectPanel.collectGarbage();
        }
        if (optionsPanel != null) {
            optionsPanel.collectGarbage();
        }
        if (duplicateOptionsPanel != null) {
            duplicateOptionsPanel.collectGarbage();
        }
        super.collectGarbageFromAllPanels();
    }

    public void setPostItem(IdNameItem item) {
        arg.getOracleRstTask().setPostItem(item);
    }

    public void setPreItem(IdNameItem item) {
        arg.getOracleRstTask().setPreItem(item);
    }

    public int getPrimaryClientId() {
        // Needs the parent to be an OracleRestoreOptionDialog whose restore panel is an
        // OracleRestoreOptionsPanel. Both this method and getSecondaryClientId return that panel's
        // destination client id.
        return ((OracleRestoreOptionsPanel) ((OracleRestoreOptionDialog) parentDialog).getRestorePanel()).getDstClientId();

    }

    public int getSecondaryClientId() {
        return ((OracleRestoreOptionsPanel) ((OracleRestoreOptionDialog) parentDialog).getRestorePanel()).getDstClientId();

    }
    public boolean runPostWhenFail = false;

    public boolean getRunPostWhenFail() {
        return runPostWhenFail;
    }

    public void setRunPostWhenFail(boolean runPostWhenFail) {
        this.runPostWhenFail = runPostWhenFail;
    }

    public void setPrePostUser(IdNameItem user) {
        arg.getOracleRstTask().setPrePostUser(user);
    }

    public void setPrePostPassword(String password) {
        arg.getOracleRstTask().setPrePostPassword(password);
    }

    public void setCopyId(int copyId) {
        arg.getOracleRstTask().setCopyId(copyId);
    }

    public int getDrivePool() {
        return arg.getOracleRstTask().getDrivePool();
    }

    public void setDrivePool(int drivePool) {
        arg.getOracleRstTask().setDrivePool(drivePool);
    }

    public void setMediaAgent(int mediaAgent) {
        arg.getOracleRstTask().setMediaAgent(mediaAgent);
    }

    public int getMediaAgent() {
        return arg.getOracleRstTask().getMediaAgent();
    }

    public int getLibrary() {
        return arg.getOracleRstTask().getLibrary();
    }

    public void setLibrary(int lib) {
        arg.getOracleRstTask().setLibrary(lib);
    }

    public void setAdvDialogTitle(String title) {
        this.title = title;
    }

    public JPanel getOptionPanel() {

        // Returns the panel for the current duplicate flag. This is null if that layout was never
        // attached.
        if (arg.isDuplicateCBEnabled()) {
            return this.duplicateOptionsPanel;
        } else {
            return this.optionsPanel;
        }
    }

    public boolean isOKButtonClicked() {
        return OkButtonClicked;
    }
}
