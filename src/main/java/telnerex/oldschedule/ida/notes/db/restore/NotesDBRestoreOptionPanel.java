/*
 * Builds the Swing panel that sets up a Notes database restore and sends it as a job. It stacks an
 * inner options panel above a destination panel and removes the inner panel's first button. Option
 * bits from the destination panel, the inner panel and the argument object are combined with
 * bitwise OR. A run-now submission sends a browse request through a progress dialog. Schedule and
 * save-as-script submissions build a RestoreTaskItem, keep it in a field and hand it to a
 * ScheduleDetailDialog. All three submissions queue their work on the Swing event thread and may
 * set the static RestoreOptionDialog.isReadyToDispose flag before closing the parent dialog.
 */
package telnerex.oldschedule.ida.notes.db.restore;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.util.Logger;
import telnerex.dialog.PDialog;
import telnerex.dialog.ProgressDialog;
import telnerex.ida.common.Utils;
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
import javax.swing.SwingUtilities;

public class NotesDBRestoreOptionPanel extends AbstractRestoreOptionsPanel
{
    /**
     * Inner panel; later code reads option bits, media agent, drive pool, NT credentials, copy
     * precedence and the skip-recovery-logs setting from it.
     */
    telnerex.components.NotesDBRestoreOptionPanel panel;
    RestoreDestinationPanel rstDestPanel;
    RestoreOptionsItem rstOptions;
    /**
     * Taken from the argument object and passed unchanged to both the browse request and the task
     * item.
     */
    Vector srcPaths;    
    /**
     * Written by performAction and updateScheduleTask; a chosen value of 0 is replaced there by
     * the source client id.
     */
    int dstClientId;    
    Vector filterPathStrings;
    /**
     * Cast from the PDialog passed to the constructor, so any other dialog type fails with a
     * ClassCastException.
     */
    private NotesRestoreOptionsDialog parentDialog;
    /**
     * Set only by updateScheduleTask and read by the schedule dialogs created after it returns
     * true.
     */
    private RestoreTaskItem item;

    /**
     * The parent dialog must be assigned before initPanel runs, because initPanel sets its title.
     * The zeroed fromTime later goes into both the request header and the task item.
     */
    public NotesDBRestoreOptionPanel(RestoreOptionsArgument args, PDialog parentDialog)
    {
    	super(args);   	
        this.parentDialog = (NotesRestoreOptionsDialog)parentDialog;
        this.srcPaths = arg.getSrcPaths();
        this.filterPathStrings = arg.getFilterPaths();
        rstOptions = arg.getRestoreOptionsItem();
        rstOptions.fromTime = 0;    // reset the from time
        initPanel();
        // The source path vector is wrapped in a one-element array for the logger call.
        Object[] call = { srcPaths };
        Logger.instance().println(call);
    }

    protected void initPanel()
    {    	
        panel = new telnerex.components.NotesDBRestoreOptionPanel(srcPaths, filterPathStrings, rstOptions);
        // Destination agent type defaults to 1; for example appTypeId 51 or 77 gives 21, and any
        // other value keeps 1.
        int overrideDBAgentTypeId = 1;

        // app types 51 and 77 use the database restore type
        if ((rstOptions.appTypeId == 51) || (rstOptions.appTypeId == 77))
            overrideDBAgentTypeId = 21;

        // The destination panel receives the source client id twice: once in the constructor and
        // once through the setter.
        rstDestPanel = new RestoreDestinationPanel(overrideDBAgentTypeId, rstOptions.appTypeId, rstOptions.srcClientId);
        rstDestPanel.setSrcClientId(rstOptions.srcClientId);        
        JPanel optionsPanel = new JPanel();
        optionsPanel.setLayout(new GridBagLayout());
        parentDialog.setDialogTitle(StringBank.RESTORE_OPTIONS_2.getI18n());
        // This must run after the inner panel exists, since it scans that panel's children.
        removeAdvancedButton();
        // Rows are added top to bottom, with the inner options first and the destination below.
        Utils.addRow(optionsPanel, null, panel, true);
        Utils.addRow(optionsPanel, null, rstDestPanel, true);
        setLayout(new BorderLayout());
        add(optionsPanel, BorderLayout.NORTH);
    }

    /**
     * Children are scanned in order, and only the first JButton found is removed. The inner panel
     * is detached as that button's listener first. Later buttons are kept, and nothing changes if
     * there is none.
     */
    private void removeAdvancedButton()
    {
        Component[] comp = panel.getComponents();
        for (int i = 0; i < comp.length; i++)
        {
            if (comp[i] instanceof JButton)
            {
                System.out.println("Index = " + i);
                System.out.println("comp[i] =  " + comp[i].toString());
                JButton button = (JButton) comp[i];
                button.removeActionListener(panel);
                panel.remove(comp[i]);
                break;
            }
        }
    }

    /**
     * Only the destination panel is checked; the inner options panel is not validated here.
     */
    public boolean isUserInputValid()
    {
        if (!rstDestPanel.checkDataValidity())
            return false;

        return true;
    }

    /**
     * For example, inner options 0x4 with recovery selected become 0x80000004 before the
     * destination bits are ORed in. NT user and password are overwritten only when non-null, so
     * earlier values survive a null.
     */
    public void updateRestoreOptionsWithUserInput()
    {
        long temp = panel.getOptions();
        if (arg.isRecoverySelected())
            temp |= 0x80000000L;    // recovery selected flag
        arg.setOption(temp | rstDestPanel.getOption());
        arg.setMediaAgent(panel.getMediaAgent());
        arg.setDrivePoolID(panel.getDrivePool());
        if (panel.getNTUser() != null)
            arg.setNTUserId(panel.getNTUser());
        if (panel.getNTUserPassword() != null)
            arg.setNTUserPassword(panel.getNTUserPassword());
        arg.setCopyID(panel.getCopyPrecedence());
    }
    
    /**
     * The combined option is stored back into rstOptions, so the header built below carries the
     * same bits.
     */
    public boolean performAction()
    {
        long temp = rstDestPanel.getOption();
        temp |= panel.getOptions();
        long option = temp | arg.getOption();
        rstOptions.option = option;

        dstClientId = rstDestPanel.getDestClientId();
        String dstPath = rstDestPanel.getDstPath();        
        
        // A negative id means no destination was chosen; an error is shown and nothing is sent.
        if (dstClientId < 0)    // -1
        {
            Utilities.showErrorMessage(this, StringBank.PLEASE_SELECT_DESTINATION_CLIENT_2.getI18n()); // 0 - Not Applicable 
            return false;
        }
        // Past the negative check this catches only 0, which means restore to the source client;
        // for example destination 0 and source 12 give 12.
        if(dstClientId <= 0)  // 0
            dstClientId = rstOptions.srcClientId;
        
        // The progress dialog is keyed to the resolved destination client and is passed to send
        // below.
        ProgressDialog progressDialog = new ProgressDialog(getContext(),StringBank.RESTORE_PROGRESS.getI18n(),
                                                       StringBank.SEARCHING_FOR_FILES.getI18n(), false, dstClientId);
        // The encryption passphrase travels to the progress dialog in this separate field rather
        // than in the header.
        RestoreAdditionalField rAField = new RestoreAdditionalField();       
        rAField.encrytionPass = arg.getEncryptionPass();
        progressDialog.setRestoreAdditionalField(rAField);
        BrowseRequestHeaderItem headerItem = new BrowseRequestHeaderItem();    
        headerItem.sourceClientId = rstOptions.srcClientId;
        headerItem.destClientId = dstClientId;
        headerItem.destPath = dstPath;
        headerItem.option = rstOptions.option;
        // The reference time comes from arg.getActualReftime here, whereas the task item takes
        // rstOptions.refTime.
        headerItem.refTime = arg.getActualReftime ();
        headerItem.appTypeId = rstOptions.appTypeId;
        headerItem.instanceId = rstOptions.instanceId;
        headerItem.backupSetId =  rstOptions.backupSetId;
        headerItem.fromTime = rstOptions.fromTime;
        headerItem.preserveOrStripLevel = 0;
        headerItem.setMediaAgentId (arg.getMediaAgent());
        headerItem.setDrivePoolId(arg.getDrivePoolID());    
        // Extended option 30 carries the inner panel's skip-recovery-logs setting; the task item
        // sets the same slot.
        headerItem.setExtendedOption (30, panel.getSkipRecoveryLogs()); // skip recovery logs
        headerItem.setDescription(arg.getDescription());
        RestoreBrowseRequest restoreRequest = new RestoreBrowseRequest(getContext(), headerItem);
        restoreRequest.setSrcPath(srcPaths);
        restoreRequest.setFilterPaths(filterPathStrings);
        restoreRequest.setNTUserId(arg.getNTUserId());
        restoreRequest.setNTUserPassword(arg.getNTUserPassword());
        restoreRequest.setCopyId(arg.getCopyID());
        // -1 as default value
        restoreRequest.setRestoreStreamCount(-1);        
        restoreRequest.setUseDefaultPriority(arg.isM_useDefaultPriority());
        restoreRequest.setNewPriority(arg.getM_newPriority());
        restoreRequest.setUseExactIndex(rstOptions.useExactIndex);
        restoreRequest.setStartJobInSuspendedState(arg.isStartJobInSuspendedState());
        restoreRequest.setAlertId(arg.getAlertId());
        restoreRequest.setJobRetryOptions(arg.getJobRetryOptions());
        restoreRequest.setSuperSearchPathsId(arg.getSuperSearchPathsId());
        // True is returned once the request is sent, whatever the send produces.
        restoreRequest.send(progressDialog);
        return true;
    }

    @Override
    public boolean submitRunImmediatelyJob(JDialog dialog)
    {
        // Work is queued on the event thread, so this method returns true before performAction
        // runs and whether or not it succeeds.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                if (performAction()) {
                    // The static flag is set only if it is still false, and the parent is disposed
                    // in either case.
                    if (RestoreOptionDialog.isReadyToDispose == false) {
                        RestoreOptionDialog.isReadyToDispose = true;
                    }
                    parentDialog.dispose();
                }
            }
        });
        return true;
    }

    @Override
    public boolean submitScheduleJob(final JDialog dialog)
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                // If the destination check fails, no schedule dialog is created.
                if (updateScheduleTask()) {
                    ScheduleDetailDialog scheduleDialog = new ScheduleDetailDialog(item, dialog);
                    scheduleDialog.setVisible(true);
                    // The OK state is read after setVisible returns. The parent closes only when
                    // OK was clicked and the flag was still false, so an already-set flag leaves
                    // the parent open.
                    if (scheduleDialog.isOkButtonClicked() && RestoreOptionDialog.isReadyToDispose == false) {
                        RestoreOptionDialog.isReadyToDispose = true;
                        parentDialog.dispose();
                    }
                }
            }
        });
        return true;
    }
    
    public boolean submitSaveAsScriptJob(final JDialog dialog)
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                if (updateScheduleTask()) {
                    ScheduleDetailDialog scheduleDialog = new ScheduleDetailDialog(item, dialog);
                    // This is the same flow as scheduling, except the dialog saves a script
                    // instead of being shown.
                    scheduleDialog.saveAsScript();
                    if (scheduleDialog.isOkButtonClicked() && RestoreOptionDialog.isReadyToDispose == false) {
                        RestoreOptionDialog.isReadyToDispose = true;
                        parentDialog.dispose();
                    }
                }
            }
        });
        return true;
    }

    /**
     * Option combining and the destination check repeat performAction, but the result is kept as a
     * task item instead of being sent.
     */
    private boolean updateScheduleTask()
    {
        long temp = rstDestPanel.getOption();
        temp |= panel.getOptions();
        long option = temp | arg.getOption();
        rstOptions.option = option;

        dstClientId = rstDestPanel.getDestClientId();
        String dstPath = rstDestPanel.getDstPath();
        if (dstClientId < 0)    // -1
        {  
            Utilities.showErrorMessage(this, StringBank.PLEASE_SELECT_DESTINATION_CLIENT_2.getI18n()); // 0 - Not Applicable 
            return false;
        }
        if (dstClientId <= 0)   // 0
            dstClientId = rstOptions.srcClientId;
        
        // Display names for the source and destination clients come from the shared ClientsNode
        // tree, looked up by id.
        CommNetTreeNode clientNode = ClientsNode.instance(getContext()).getChildOfId(rstOptions.srcClientId);
        IdNameItem srcClient = new IdNameItem(rstOptions.srcClientId, clientNode.toString());
        IdNameItem dstClient = new IdNameItem(dstClientId, ClientsNode.instance(getContext()).getChildOfId(dstClientId).toString());        
        // The default name is the data agent label plus the numeric id, for example the label
        // followed by " 51". It is replaced by the tree node's name when one is found.
        IdNameItem apTypeItem = new IdNameItem(rstOptions.appTypeId, StringBank.IDATAAGENT.getI18n() + " " + rstOptions.appTypeId);
        IdNameItem instanceItem = new IdNameItem(rstOptions.instanceId, StringBank.NOT_APPLICABLE.getI18n());
        // Each lookup step depends on the one before it. Exceptions are printed, and the names
        // keep their defaults.
        try
        {
            CommNetTreeNode appNode = null;
            if (clientNode != null)
                appNode = clientNode.getChildOfId(rstOptions.appTypeId);
            if (appNode != null)
                apTypeItem.setName(appNode.toString());
            CommNetTreeNode instNode = null;
            if (appNode != null)
                instNode = appNode.getChildOfId(rstOptions.instanceId);
            if (instNode != null)
                instanceItem.setName(instNode.toString());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        
        // NT user, password and copy precedence are read straight from the inner panel here, not
        // from the argument object. The literal 0 sits in the same position as the
        // preserve-or-strip level.
        item = new RestoreTaskItem(rstOptions.option, 
                                       srcClient, 
                                       new IdNameItem(rstOptions.backupSetId, StringBank.NOT_APPLICABLE.getI18n()), 
                                       dstClient, 
                                       rstOptions.refTime, 
                                       rstOptions.fromTime,
                                       apTypeItem, 
                                       instanceItem, 
                                       0, 
                                       dstPath, 
                                       srcPaths, 
                                       filterPathStrings, 
                                       panel.getNTUser(), 
                                       panel.getNTUserPassword(), 
                                       panel.getCopyPrecedence());        
        item.setUseDefaultPriority(arg.isM_useDefaultPriority());
        item.setNewPriority(arg.getM_newPriority());
        item.setStartJobInSuspendedState(arg.isStartJobInSuspendedState());
        item.setMediaAgentId (arg.getMediaAgent());
        item.setAlertId (arg.getAlertId());
        item.setSuperSearchPathsId(arg.getSuperSearchPathsId());    
        item.setJobRetryOptions(arg.getJobRetryOptions());
        item.setExtendedOption (30, panel.getSkipRecoveryLogs());  // skip recovery logs
		// Once the destination check passes, this always reports success.
		return true;
    }

	/**
	 * Nothing is released here; the method only prints the class name.
	 */
	@Override
	public void collectGarbage()
	{
		System.out.println("Disposing .............................." + getClass());
	}

	/**
	 * The argument is ignored, and the same fixed summary string is always returned.
	 */
	@Override
	public String getOptionsSummmary(boolean showOnlyModifications) {
		return StringBank.SUMMARY_NOT_SET.getI18n();
	}
}
