/*
 * Builds the Notes document restore options page and turns its input into either an immediate
 * restore request or a restore task item. The constructor takes source paths, filter paths and the
 * shared RestoreOptionsItem from the argument and records the item's starting option bits. It then
 * lays out an options panel above a destination panel. Submission methods run on the shared thread
 * pool. Immediate restores go through performAction, which sends a RestoreBrowseRequest with a
 * progress dialog, while scheduling, script saving and task creation go through
 * updateScheduleTask, which fills the item field. Both paths read some values that
 * updateRestoreOptionsWithUserInput stores on the argument.
 */
package telnerex.oldschedule.ida.notes.doc.restore;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.util.Logger;
import telnerex.dialog.PDialog;
import telnerex.dialog.ProgressDialog;
import telnerex.ida.common.Utils;
import telnerex.ida.notes.NotesStringBank;
import telnerex.net.BrowseRequestHeaderItem;
import telnerex.net.IdNameItem;
import telnerex.net.RestoreOptionsItem;
import telnerex.oldschedule.ScheduleDetailDialog;
import telnerex.oldschedule.ida.common.restore.AbstractRestoreOptionsPanel;
import telnerex.oldschedule.ida.common.restore.RestoreDestinationPanel;
import telnerex.oldschedule.ida.common.restore.RestoreOptionDialog;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;
import telnerex.oldschedule.ida.common.restore.net.RestoreBrowseRequest;
import telnerex.oldschedule.ida.notes.restore.NotesRestoreOptionsDialog;
import telnerex.sys.ThreadPoolManager;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.wizard.RestoreAdditionalField;
import telnerex.wizard.RestoreTaskItem;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagLayout;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class NotesDocRestoreOptionPanel extends AbstractRestoreOptionsPanel
{
    /**
     * Options panel from the components package; it shares this class's simple name, so the full
     * qualifier is needed to tell the two apart.
     */
    private telnerex.components.NotesDocRestoreOptionPanel panel;
    private RestoreDestinationPanel rstDestPanel;
    private RestoreOptionsItem rstOptions;
    /**
     * Option bits of the restore options item as they were at construction; each later combination
     * ORs panel bits onto this value, and it is assigned nowhere else.
     */
    private long baseOption;
    private Vector srcPaths;
    /**
     * Destination client id last resolved by performAction or updateScheduleTask, after a value of
     * zero has been replaced by the source client id.
     */
    private int dstClientId;

    private Vector filterPathStrings;
    /**
     * Task built by updateScheduleTask; null until its first call that gets past the destination
     * check, and replaced by each later such call.
     */
    private RestoreTaskItem item;

    /**
     * Cast from the PDialog given to the constructor, so passing any other non-null dialog type
     * fails there with a ClassCastException.
     */
    private NotesRestoreOptionsDialog parentDialog;

    /**
     * The fields must be read from the argument before initPanel, because both sub-panels are
     * built from srcPaths, filterPathStrings and rstOptions.
     */
    public NotesDocRestoreOptionPanel(RestoreOptionsArgument argument, PDialog pDialog)
    {
        super(argument);
        parentDialog = (NotesRestoreOptionsDialog)pDialog;
        srcPaths = arg.getSrcPaths();
        filterPathStrings = arg.getFilterPaths();
        rstOptions = arg.getRestoreOptionsItem();
        baseOption = rstOptions.option;
        Object o[] = {"srcPaths=", srcPaths};
        Logger.instance().println(o);
        Object q[] = {"filterPath=", filterPathStrings};
        Logger.instance().println(q);
        initPanel();
    }

    /**
     * Stacks the two sub-panels in a GridBagLayout panel placed at the north of a BorderLayout, so
     * they keep their preferred height instead of stretching.
     */
    protected void initPanel()
    {
        panel = new telnerex.components.NotesDocRestoreOptionPanel(srcPaths, filterPathStrings, rstOptions);
        // The destination panel is seeded with the source client id both through its constructor
        // and through setSrcClientId.
        rstDestPanel = new RestoreDestinationPanel(1, rstOptions.appTypeId,
                    rstOptions.srcClientId);
        rstDestPanel.setSrcClientId(rstOptions.srcClientId);

        JPanel jpl = new JPanel();
        jpl.setLayout(new GridBagLayout());

        if (parentDialog != null)
            parentDialog.setDialogTitle(StringBank.RESTORE_OPTIONS_2.getI18n());

        // Runs after panel has been created, because it removes a button from that panel.
        removeAdvancedButton();
        Utils.addRow(jpl, null, panel, true);
        Utils.addRow(jpl, null, rstDestPanel, true);

        setLayout(new BorderLayout());
        add(jpl, BorderLayout.NORTH);
    }

    /**
     * Removes the first JButton found on the options panel, together with the
     * panel's action listener on it.
     */
    private void removeAdvancedButton()
    {
        Component comp[] = panel.getComponents();
        for (int i = 0; i < comp.length; i++) {
            if (comp[i] instanceof JButton) {
                System.out.println("Index = " + i);
                System.out.println("comp[i] =  " + comp[i].toString());
                ((JButton)comp[i]).removeActionListener(panel);
                panel.remove(comp[i]);
                break;
            }
        }
    }

    /**
     * Destination checks run first; only when they pass does a search-and-retrieve restore also
     * require a destination path, showing an error and returning false when that path is null.
     */
    public boolean isUserInputValid()
    {
        if (!rstDestPanel.checkDataValidity()) {
            return false;
        }
        else {
            if (arg.isSearchAndRetrieve() && rstDestPanel.getDstPath() == null) {
                Utilities.showErrorMessage(NotesStringBank.ida_notes_doc_restore_NotesDocRestoreOptionPanel_key1.getI18n());
                return false;
            }
            else {
                return true;
            }
        }
    }

    /**
     * Copies the user's choices onto the shared argument; the NT user and password are overwritten
     * only when the panel returns non-null values, so earlier values on the argument survive
     * otherwise.
     */
    public void updateRestoreOptionsWithUserInput()
    {
        // Unlike performAction, this combination leaves out baseOption, so the argument receives
        // only the bits set in the two panels.
        arg.setOption(rstDestPanel.getOption() | panel.getOptions());
        arg.setMediaAgent(panel.getMediaAgent());
        arg.setDrivePoolID(panel.getDrivePool());

        if (panel.getNTUser() != null) {
            arg.setNTUserId(panel.getNTUser());
        }

        if (panel.getNTUserPassword() != null) {
            arg.setNTUserPassword(panel.getNTUserPassword());
        }

        arg.setCopyID(panel.getCopyPrecedence());
    }

    /**
     * Resolves the destination, builds a browse header and request from the item, the argument and
     * the panels, and sends them with a progress dialog; returns false only when no destination
     * client is selected.
     */
    public boolean performAction()
    {
        long options = rstDestPanel.getOption() | panel.getOptions();
        // Options are combined with the item's original options, so bits the user clears in the
        // panels are cleared on the shared restore options item as well.
        rstOptions.option = baseOption | options;

        dstClientId = rstDestPanel.getDestClientId();
        String dstPath = rstDestPanel.getDstPath();

        // Example: a destination id of -1 shows the error and stops; 0 passes this check and
        // becomes the source client id below; 5 stays 5.
        if (dstClientId < 0) {
            Utilities.showErrorMessage(this, StringBank.PLEASE_SELECT_DESTINATION_CLIENT_2.getI18n());
            return false;
        }
        if (dstClientId <= 0) {
            dstClientId = rstOptions.srcClientId;
        }

        // The progress dialog is bound to the resolved destination client and carries the
        // encryption pass taken from the argument.
        ProgressDialog progDlg = new ProgressDialog(getContext(), StringBank.RESTORE_PROGRESS.getI18n(),
                StringBank.SEARCHING_FOR_FILES.getI18n(), false, dstClientId);

        RestoreAdditionalField field = new RestoreAdditionalField();
        field.encrytionPass = arg.getEncryptionPass();
        progDlg.setRestoreAdditionalField(field);
        BrowseRequestHeaderItem bh = new BrowseRequestHeaderItem();
        bh.sourceClientId = rstOptions.srcClientId;
        bh.destClientId = dstClientId;
        bh.destPath = dstPath;
        bh.option = rstOptions.option;
        bh.refTime = rstOptions.refTime;
        bh.appTypeId = rstOptions.appTypeId;
        bh.instanceId = rstOptions.instanceId;
        bh.backupSetId = rstOptions.backupSetId;
        bh.fromTime = rstOptions.fromTime;
        // Extended option 38 carries the search-and-retrieve flag and 5 carries the panel's
        // recover-only-if-stub-exists choice; updateScheduleTask sets the same two on the task
        // item.
        bh.preserveOrStripLevel = 0;
        bh.setExtendedOption(38, arg.isSearchAndRetrieve());
        bh.setMediaAgentId(arg.getMediaAgent());
        bh.setDrivePoolId(arg.getDrivePoolID());
        bh.setExtendedOption(5, panel.isDmRecoverOnlyIfStubExistSelected());
        bh.setDescription(arg.getDescription());

        // Media agent, drive pool, NT credentials and copy id are read from the argument, so they
        // reflect the last updateRestoreOptionsWithUserInput call rather than the panel itself.
        RestoreBrowseRequest rbr = new RestoreBrowseRequest(getContext(), bh);
        rbr.setSrcPath(srcPaths);
        rbr.setFilterPaths(filterPathStrings);
        rbr.setNTUserId(arg.getNTUserId());
        rbr.setNTUserPassword(arg.getNTUserPassword());
        rbr.setCopyId(arg.getCopyID());
        rbr.setRestoreStreamCount(-1);
        rbr.setUseDefaultPriority(arg.isM_useDefaultPriority());
        rbr.setNewPriority(arg.getM_newPriority());
        rbr.setUseExactIndex(rstOptions.useExactIndex);
        rbr.setStartJobInSuspendedState(arg.isStartJobInSuspendedState());
        rbr.setAlertId(arg.getAlertId());
        rbr.setJobRetryOptions(arg.getJobRetryOptions());
        rbr.setSuperSearchPathsId(arg.getSuperSearchPathsId());
        // True is returned once send is called; the outcome of the restore is left to the request
        // and the progress dialog.
        rbr.send(progDlg);

        return true;
    }

    /**
     * Runs performAction on a pool thread and returns true at once; the parent dialog is disposed
     * whenever performAction succeeds, after the static ready flag is set.
     */
    public boolean submitRunImmediatelyJob(final JDialog owner)
    {
        ThreadPoolManager.runJobInSharedInstance(new Runnable() {
            public void run()
            {
                if (performAction()) {
                    if (!RestoreOptionDialog.isReadyToDispose) {
                        RestoreOptionDialog.isReadyToDispose = true;
                    }
                    parentDialog.dispose();
                }
            }
        });
        return true;
    }

    /**
     * Rebuilds item and returns it; after a negative destination id the error is shown and the
     * previous item, or null if none was built, is returned instead.
     */
    @Override
    public RestoreTaskItem createRestoreTask()
    {
        updateScheduleTask();
        return item;
    }

    /**
     * Builds the task on a pool thread, then shows a ScheduleDetailDialog for it; the parent
     * dialog is disposed only if OK was clicked and the shared static flag was still false.
     */
    public boolean submitScheduleJob(final JDialog owner)
    {
        ThreadPoolManager.runJobInSharedInstance(new Runnable() {
            public void run()
            {
                if (updateScheduleTask()) {
                    ScheduleDetailDialog dlg = new ScheduleDetailDialog(item, owner);
                    dlg.setVisible(true);
                    if (dlg.isOkButtonClicked()) {
                        if (!RestoreOptionDialog.isReadyToDispose) {
                            RestoreOptionDialog.isReadyToDispose = true;
                            parentDialog.dispose();
                        }
                    }
                }
            }
        });
        return true;
    }

    public boolean submitSaveAsScriptJob(final JDialog owner)
    {
        ThreadPoolManager.runJobInSharedInstance(new Runnable() {
            public void run()
            {
                if (updateScheduleTask()) {
                    ScheduleDetailDialog dlg = new ScheduleDetailDialog(item, owner);
                    // Instead of showing the dialog, asks it to save the task as a script, then
                    // checks the same OK state as scheduling does.
                    dlg.saveAsScript();
                    if (dlg.isOkButtonClicked()) {
                        if (!RestoreOptionDialog.isReadyToDispose) {
                            RestoreOptionDialog.isReadyToDispose = true;
                            parentDialog.dispose();
                        }
                    }
                }
            }
        });
        return true;
    }

    /**
     * Returns false only for a negative destination id, leaving item unchanged; otherwise it
     * rebuilds item and returns true.
     */
    private boolean updateScheduleTask()
    {
        // Same combination as performAction: panel bits are applied over the item's original
        // options on each call.
        long options = rstDestPanel.getOption() | panel.getOptions();
        rstOptions.option = baseOption | options;

        dstClientId = rstDestPanel.getDestClientId();
        String dstPath = rstDestPanel.getDstPath();

        if (dstClientId < 0) {
            Utilities.showErrorMessage(this, StringBank.PLEASE_SELECT_DESTINATION_CLIENT_2.getI18n());
            return false;
        }
        if (dstClientId <= 0) {
            dstClientId = rstOptions.srcClientId;
        }

        ClientsNode clientsNode = ClientsNode.instance(getContext());
        // When the source client is not under the clients node, its id is used as its name.
        CommNetTreeNode srcClient = clientsNode.getChildOfId(rstOptions.srcClientId);
        IdNameItem srcClientItem = new IdNameItem(rstOptions.srcClientId, srcClient != null ? srcClient.toString()
                    : String.valueOf(rstOptions.srcClientId));
        // The destination client likewise falls back to its id when it is not under the clients node.
        CommNetTreeNode dstClient = clientsNode.getChildOfId(dstClientId);
        IdNameItem dstClientItem = new IdNameItem(dstClientId, dstClient != null ? dstClient.toString()
                    : String.valueOf(dstClientId));

        // Names start as defaults, the IDATAAGENT text plus the id for the application and the
        // not-applicable text for instance and backup set, and are replaced below when matching
        // tree nodes are found.
        IdNameItem appItem = new IdNameItem(rstOptions.appTypeId, StringBank.IDATAAGENT.getI18n() + " "
                    + rstOptions.appTypeId);
        IdNameItem instItem = new IdNameItem(rstOptions.instanceId, StringBank.NOT_APPLICABLE.getI18n());
        IdNameItem bkpItem = new IdNameItem(rstOptions.backupSetId, StringBank.NOT_APPLICABLE.getI18n());

        // Walks source client, application type, instance and backup set in turn; each lookup runs
        // only if the level above was found, so a missing level keeps the defaults for itself and
        // every level below. Any exception is printed and the names found so far are kept.
        try {
            CommNetTreeNode appClient = null;
            if (srcClient != null) {
                appClient = srcClient.getChildOfId(rstOptions.appTypeId);
            }
            if (appClient != null) {
                appItem.setName(appClient.toString());
            }

            CommNetTreeNode instClient = null;
            if (appClient != null) {
                instClient = appClient.getChildOfId(rstOptions.instanceId);
            }
            if (instClient != null) {
                instItem.setName(instClient.toString());
            }

            CommNetTreeNode bkpClient = null;
            if (instClient != null) {
                bkpClient = instClient.getChildOfId(rstOptions.backupSetId);
            }
            if (bkpClient != null) {
                bkpItem.setName(bkpClient.toString());
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        // The NT user is read from the panel, while the password and copy id come from the
        // argument.
        item = new RestoreTaskItem(rstOptions.option, srcClientItem, bkpItem, dstClientItem, rstOptions.refTime,
                    rstOptions.fromTime, appItem, instItem, 0, dstPath, srcPaths, filterPathStrings, panel.getNTUser(),
                    arg.getNTUserPassword(), arg.getCopyID());

        item.setUseDefaultPriority(arg.isM_useDefaultPriority());
        item.setNewPriority(arg.getM_newPriority());
        item.setStartJobInSuspendedState(arg.isStartJobInSuspendedState());
        item.setMediaAgentId(arg.getMediaAgent());
        item.setAlertId(arg.getAlertId());
        item.setJobRetryOptions(arg.getJobRetryOptions());
        item.setSuperSearchPathsId(arg.getSuperSearchPathsId());

        item.setExtendedOption(5, panel.isDmRecoverOnlyIfStubExistSelected());
        item.setExtendedOption(38, arg.isSearchAndRetrieve());

        return true;
    }

    /**
     * Behaves the same as createRestoreTask, including returning the previous item or null when
     * the destination id is negative.
     */
    public RestoreTaskItem createTaskItem()
    {
        updateScheduleTask();
        return item;
    }

    /**
     * Only prints the class being disposed; no fields are released.
     */
    public void collectGarbage()
    {
        System.out.println("Disposing .............................." + this.getClass());
    }

    /**
     * Returns the not-set summary text regardless of the detailed flag.
     */
    @Override
    public String getOptionsSummmary(boolean detailed)
    {
        return StringBank.SUMMARY_NOT_SET.getI18n();
    }
}
