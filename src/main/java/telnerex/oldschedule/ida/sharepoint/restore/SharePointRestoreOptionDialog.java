/*
 * Builds a modal-style restore options form for SharePoint data and turns the user's choices into
 * either an immediate restore request or a saved or scheduled task. The constructor lays out two
 * groups of radio buttons and a row of extra buttons. The first group picks latest data or a
 * chosen time, using a time chooser and time-zone panel. The second group picks the original
 * client or another client from a combo. Each action event is moved onto a new thread and routed
 * by source to the schedule, save-as, advanced, pre/post and time-toggle handlers, with the rest
 * going to the superclass. Every submit path first calls setOption, which fixes refTime, fetches
 * the source paths and picks the destination; the handler then sets or clears bit 0x1000000000
 * from runPostWhenFail. The caller's RestoreOptionsItem is held by reference and changed in place
 * throughout.
 */
package telnerex.oldschedule.ida.sharepoint.restore;

import telnerex.client.ClientNode;
import telnerex.commcell.CommCellAware;
import telnerex.components.RestoreAdditionButtonPane;
import telnerex.components.SetCopyPrecedenceInterface;
import telnerex.components.SetPrePostInterface;
import telnerex.components.StringBank;
import telnerex.components.StringPath;
import telnerex.components.Utilities;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.calender.TimeChooser;
import telnerex.cte.component.calender.TimeZonePanel;
import telnerex.cte.util.UTF8String;
import telnerex.dialog.CopyPrecedenceDialog;
import telnerex.dialog.ProgressDialog;
import telnerex.dialog.PropertyDialog2;
import telnerex.ida.common.Utils;
import telnerex.ida.sharepoint.SharepointStringBank;
import telnerex.net.BrowseRequestHeaderItem;
import telnerex.net.GUIMessage;
import telnerex.net.GetSrcPathFromSubClientCf;
import telnerex.net.IdNameItem;
import telnerex.net.RestoreOptionsItem;
import telnerex.oldschedule.ScheduleDetailDialog;
import telnerex.oldschedule.ida.common.restore.RestorePrePostDialog;
import telnerex.oldschedule.restore.RestoreOptionDialog;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.wizard.RestoreAdditionalField;
import telnerex.wizard.RestoreTaskItem;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;

/**
 * Implementing the copy-precedence and pre/post interfaces lets the child dialogs opened from here
 * write their results back into this dialog; ItemListener covers the client radios and the combo.
 */
public class SharePointRestoreOptionDialog extends PropertyDialog2 implements
    SetCopyPrecedenceInterface, SetPrePostInterface, ItemListener
{
    /**
     * The pane holds the Advanced, Pre/Post, priority and start-suspended buttons, and at submit
     * time it supplies the priority, suspended-state and encryption values.
     */
    RestoreAdditionButtonPane additionButtonPane = new RestoreAdditionButtonPane(getContext(), false);
    /**
     * These three ids are overwritten from rstOptions on every successful setOption call and are
     * otherwise changed only through the setters at the end of the class.
     */
    private int mediaAgent;
    private int library;
    private int drivePool;
    
    // passes the plain source and filter paths to the addition button pane
    protected void addtionButtonPaneAction()
    {
        // Each StringPath is unwrapped to its path string, first for the sources and then for the
        // filters. srcPaths is only refilled in setOption, so before the first submit attempt the
        // pane receives the initial empty list.
        int size = srcPaths.size();
        Vector vector = new Vector();
        for (int i = 0; i < size; i++)
        {
            vector.addElement(((StringPath) srcPaths.elementAt(i)).getPath());
        }
        
        int size1 = filterPathStrings.size();
        Vector vector1 = new Vector();
        for (int i = 0; i < size1; i++)
        {
            vector1.addElement(((StringPath) filterPathStrings.elementAt(i)).getPath());
        }
        additionButtonPane.setPredictionParams(rstOptions, vector, vector1);
    }

    /**
     * Replaced, not appended to, by setOption with a fresh lookup for the current refTime.
     */
    Vector srcPaths = new Vector();

    /**
     * Final, so the same list object goes into every task item and restore request built here.
     */
    final Vector filterPathStrings = new Vector();

    /**
     * The caller's object. The constructor zeroes fromTime, and the handlers rewrite refTime,
     * option bits and copyPrecedence on it.
     */
    RestoreOptionsItem rstOptions;

    /**
     * Set only in setOption: the source client id unless a different client is chosen.
     */
    int dstClientId;

    /**
     * Both stay null until the pre/post dialog calls setPreItem or setPostItem; they are passed
     * unchanged into the request header on OK.
     */
    IdNameItem preItem = null;

    IdNameItem postItem = null;

    IdNameItem m_prepostUser = new IdNameItem(0, "");

    String m_prepostPassword = UTF8String.emptyString;

    protected void prePostAction()
    {
        // Current pre/post values and this dialog are handed over so that the user's choices come
        // back through the setters below.
        RestorePrePostDialog dlg = new RestorePrePostDialog(preItem, postItem,
                m_prepostUser, m_prepostPassword, getAppTypeID(), this);
        dlg.setVisible(true);
    }

    /**
     * Added to the button pane only when GUIMessage reports pre/post support for the app type, but
     * it is always wired to this dialog's action listener.
     */
    JButton prePostButton = new Utilities.NonDefaultButton(
            RestoreOptionDialog.PRE_POST_BT);

    public void setPostItem(IdNameItem postItem)
    {
        this.postItem = postItem;
    }

    public void setPreItem(IdNameItem preItem)
    {
        this.preItem = preItem;
    }

    @Override
    public int getPrimaryClientId()
    {
        // Primary and secondary both report the source client, since the restore origin is always
        // rstOptions.srcClientId here.
        return rstOptions.srcClientId;
    }

    public int getSecondaryClientId()
    {
        return rstOptions.srcClientId;
    }

    /**
     * Read by every submit path after setOption to set or clear bit 0x1000000000 in
     * rstOptions.option.
     */
    public boolean runPostWhenFail = false;

    public boolean getRunPostWhenFail()
    {
        return runPostWhenFail;
    }

    public void setRunPostWhenFail(boolean runPostWhenFail)
    {
        this.runPostWhenFail = runPostWhenFail;
    }

    @Override
    public void setPrePostUser(IdNameItem m_prepostUser)
    {
        this.m_prepostUser = m_prepostUser;
    }

    @Override
    public void setPrePostPassword(String m_prepostPassword)
    {
        this.m_prepostPassword = m_prepostPassword;
    }

    public void setCopyId(int copyId)
    {
        // Written straight into rstOptions, so the choice travels with later submits and also
        // seeds the next CopyPrecedenceDialog, which advancedAction opens with
        // rstOptions.copyPrecedence.
        rstOptions.copyPrecedence = copyId;
    }

    public int getAppTypeID()
    {
        return rstOptions.appTypeId;
    }

    public void advancedActionInNewThread()
    {
        // The click dispatcher already runs off the event thread; this starts a further thread
        // just to show the dialog.
        new Thread()
        {
            @Override
            public void run()
            {
                advancedAction();
            }
        }.start();
    }

    public void advancedAction()
    {
        CopyPrecedenceDialog dlg = new CopyPrecedenceDialog(getContext(), this,
                rstOptions.copyPrecedence);
        dlg.setVisible(true);
    }

    SComboBox newSComboBox()
    {
        // The original-client radio starts disabled and is re-enabled only if the source client is
        // among the restore clients. It is called from the constructor after all field
        // initializers have run, so both radios already exist.
        origClientRb.setEnabled(false);
        Vector vt = ClientsNode.instance(getContext()).getRestoreClients(
                rstOptions.appTypeId, rstOptions.srcClientId);
        // Only the first match is removed because of the break. Example: clients [5 (source), 8]
        // become [8], the original radio is enabled, and the different-client radio stays enabled.
        for (int i = 0; i < vt.size(); i++)
        {
            if (((CommNetTreeNode) vt.elementAt(i)).getId() == rstOptions.srcClientId)
            {
                vt.remove(i);
                origClientRb.setEnabled(true);
                break;
            }
        }

        // With clients [5] only and a source of 5, the list is empty after removal, so both radios
        // end up disabled and the constructor later shows the no-destination message.
        if (vt.size() == 0)
        {
            diffClientRb.setEnabled(false);
        }

        return new SComboBox(vt);
    }

    public SharePointRestoreOptionDialog(RestoreOptionsItem options)
    {
        super(CommCellAware.OLD_SCHEDULE);

        rstOptions = options;
        // fromTime is forced to 0 on the caller's object, and every task and request built later
        // carries that 0.
        rstOptions.fromTime = 0;

        JPanel panel = getCenterPanel();
        panel.setLayout(new GridBagLayout());
        // append client name
        Object[] arguments = { ClientsNode.instance(getContext())
                .getChildOfId(rstOptions.srcClientId).toString() };
        setTitle(MessageFormat
                .format(
                        SharepointStringBank.SharePoint_Restore_Options_for_10012
                                .getI18n(), arguments));

        latestTimeRb.setSelected(true);
        latestTimeRb.setText(SharepointStringBank.Restore_from_Latest_Backup_Data.getI18n());
        
        latestTimeRb.setMnemonic('R');
        latestTimeRb.addActionListener(this);

        selectedTimeRb.addActionListener(this);
        JPanel2
                .setBorder(BorderFactory
                        .createTitledBorder(SharepointStringBank.Specify_the_Time_for_Backup_Data
                                .getI18n()));
        JPanel2.setLayout(new GridBagLayout());
        
        ButtonGroup bg1 = new ButtonGroup();
        bg1.add(latestTimeRb);
        bg1.add(selectedTimeRb);
        // doClick is used rather than setSelected so that the action listener fires, and the
        // worker thread then disables the time controls for the latest-data choice.
        latestTimeRb.doClick();
        // A nonzero refTime from the caller preloads the chooser and switches to the selected-time
        // choice, which enables the time controls again.
        if (rstOptions.refTime != 0)
        {
            SList1.setTime(rstOptions.refTime);
            selectedTimeRb.doClick();
        }
        // for time zone
        timeZonePanel.addTimZoneListener(SList1);
        timeZonePanel.setBrowseTimeZone();

        // The combo must exist before the listeners are attached. Building it may disable either
        // client radio, which is resolved near the end of the constructor.
        SComboBox1 = newSComboBox();
        SComboBox1.addItemListener(this);
        origClientRb.setSelected(true);
        origClientRb.addItemListener(this);
        diffClientRb.addItemListener(this);
        // The combo stays disabled until the different-client radio is selected; itemStateChanged
        // keeps it in step.
        SComboBox1.setEnabled(false);
        ButtonGroup bg2 = new ButtonGroup();
        bg2.add(diffClientRb);
        bg2.add(origClientRb);
        scheButton.addActionListener(this);
        saveAsButton.addActionListener(this);
        jbt.addActionListener(this);
        // The Advanced button is placed inside the addition pane rather than the bottom button
        // panel, but its clicks still reach this dialog.
        additionButtonPane.add(jbt);
        jbt.setMnemonic('A');
        prePostButton.addActionListener(this);
        // Events whose source is the pane itself are routed to addtionButtonPaneAction.
        additionButtonPane.addActionListener(this);
        // Both ends start as the source client; only a combo selection changes the pane's
        // destination.
        additionButtonPane.setDestClientId(rstOptions.srcClientId);
        additionButtonPane.setSrcClientId(rstOptions.srcClientId);

        if (GUIMessage.isRestorePrePostSupported(rstOptions.appTypeId))
        {
            additionButtonPane.add(prePostButton);
        }
        prePostButton.setMnemonic('P');
        // The value passed as instanceID is the source client id, not rstOptions.instanceId.
        int instanceID = rstOptions.srcClientId;
        int appId = rstOptions.appTypeId;
        additionButtonPane.addChangePriorityButton(this, instanceID, appId);
        additionButtonPane.addStartSuspendedButton(this);

        GridBagConstraints c = new GridBagConstraints();
        // start the new line
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.weightx = 1;
        c.anchor = GridBagConstraints.WEST;
        c.fill = GridBagConstraints.BOTH;
        c.insets = new Insets(5, 5, 7, 10);
        JPanel2.add(SList1, c);
        
        {
            SList1.setPreferredSize(new Dimension(312, 24));
            JPanel2.add(timeZonePanel, c);
            timeZonePanel.setPreferredSize(new Dimension(359, 50));
        }
        c = new GridBagConstraints();
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.weightx = 1;
        c.anchor = GridBagConstraints.WEST;
        c.insets = new Insets(12, 15, 3, 20);
        panel.add(latestTimeRb, c);
        c.insets = new Insets(3, 15, 6, 20);
        // Keeps the selected-time radio at the top left beside the time group, which is given all
        // spare width and height of this sub-panel.
        JPanel panelRestoreFrom = new JPanel(new GridBagLayout());

        panel.add(panelRestoreFrom, c);

        GridBagConstraints gc1 = new GridBagConstraints();
        gc1.anchor = GridBagConstraints.NORTHWEST;
        gc1.insets = new Insets(0, 0, 0, 0);
        panelRestoreFrom.add(selectedTimeRb, gc1);
        gc1.weightx = 1;
        gc1.weighty = 1;
        gc1.fill = GridBagConstraints.BOTH;
        panelRestoreFrom.add(JPanel2, gc1);

        // c still carries gridwidth REMAINDER, so each client row is stacked on its own line.
        c.insets = new Insets(6, 15, 3, 20);
        panel.add(origClientRb, c);
        Box hBox = new Box(javax.swing.BoxLayout.X_AXIS);
        hBox.add(diffClientRb);
        hBox.add(Box.createHorizontalStrut(10));
        hBox.add(SComboBox1);
        SComboBox1.setPreferredSize(new Dimension(198, 26));
        c.insets = new Insets(3, 15, 3, 20);
        panel.add(hBox, c);

        c.anchor = GridBagConstraints.EAST;

        Utils.addRow(panel, null, additionButtonPane, true);
        additionButtonPane.setPreferredSize(new Dimension(392, 30));

        // This empty panel at the bottom absorbs the extra vertical space, which keeps the rows
        // above packed toward the top.
        c.weighty = 1;
        c.fill = GridBagConstraints.BOTH;
        panel.add(new JPanel(), c);

        // The inherited button panel is rebuilt with OK, Cancel, Schedule and Help in that order.
        m_buttonPanel.removeAll();
        m_buttonPanel.add(okButton);
        m_buttonPanel.add(cancelButton);
        m_buttonPanel.add(scheButton);
        m_buttonPanel.add(helpButton);

        // When the source is not a restore client, the dialog switches to the different-client
        // choice. doClick fires the item listener, which enables the combo. If there is no other
        // client either, the user is told and the dialog is disposed.
        if (!origClientRb.isEnabled())
        {
            if (diffClientRb.isEnabled())
            {
                diffClientRb.doClick();

            } else
            {
                Utilities
                        .showInfoMessage(
                                SharepointStringBank.No_destination_machines_to_restore_to6
                                        .getI18n(),
                                StringBank.CANT_PERFORM_RESTORE_1.getI18n());
                dispose();
            }
        }

        // help
        createHelpBroker(Utilities.UNIVERSALHELPMODULE);
        setCurrentID("english-en-us-universl-NO_TOCHEADINGS.txt-RestoreOptionsspdb(General)");
        pack();
    }

    JButton saveAsButton = new Utilities.NonDefaultButton(StringBank.SAVE_AS.getI18n());

    JButton scheButton = new JButton(StringBank.SCHEDULE.getI18n());

    SComboBox SComboBox1 = null;

    JRadioButton diffClientRb = new JRadioButton(SharepointStringBank.Restore_to_a_Different_Client7.getI18n());

    JRadioButton origClientRb = new JRadioButton(StringBank.RESTORE_ORIGINAL_CLIENT_1.getI18n());

    JButton jbt = new JButton(StringBank.ADVANCED.getI18n());

    JSeparator js = new JSeparator();

    TimeZonePanel timeZonePanel = new TimeZonePanel(true);

    JRadioButton latestTimeRb = new JRadioButton();

    JRadioButton selectedTimeRb = new JRadioButton();

    JPanel JPanel2 = new JPanel();

    TimeChooser SList1 = new TimeChooser();

    public void actionPerformed(final ActionEvent event)
    {

        // Every action event is handled on a new thread, so server lookups and child dialogs do
        // not block the Swing event thread.
        new Thread()
        {
            @Override
            public void run()
            {
                actionPerformedInNewThread(event);
            }
        }.start();
    }

    public void actionPerformedInNewThread(ActionEvent event)
    {
        // Dispatch uses object identity of the event source. Anything unmatched, such as OK,
        // Cancel or Help, falls through to the superclass.
        if (event.getSource() == scheButton)
        {
            scheduleAction();

        } else if (event.getSource() == jbt)
        {
            advancedActionInNewThread();
        } else if (event.getSource() == prePostButton)
        {
            prePostAction();
        } else if (event.getSource() == latestTimeRb)
        {
            // Both time radios use the same expression: the chooser, panel and zone picker are
            // enabled only when latest data is not selected.
            setTimeChoosersEnabled(!latestTimeRb.isSelected());

        } else if (event.getSource() == selectedTimeRb)
        {
            setTimeChoosersEnabled(!latestTimeRb.isSelected());
        } else if (event.getSource() == additionButtonPane)
        {
            addtionButtonPaneAction();
        } else if (event.getSource() == saveAsButton)
        {

            saveAsAction();
        } else
        {
            super.actionPerformed(event);
        }
    }

    protected void setTimeChoosersEnabled(boolean enable)
    {
        SList1.setEnabled(enable);
        JPanel2.setEnabled(enable);
        timeZonePanel.setEnabled(enable);

    }

    protected void saveAsAction()
    {

        // A false result means no source paths were found; the dialog stays open and no option
        // bits are touched.
        if (!setOption())
        { return; }
        if (runPostWhenFail)
        {
            rstOptions.option |= 0x1000000000L;
        } else
        {
            // OR followed by XOR always clears the bit, whatever its prior state. Example:
            // 0x1000000200 stays 0x1000000200 after the OR and becomes 0x200 after the XOR.
            rstOptions.option |= 0x1000000000L;
            rstOptions.option ^= 0x1000000000L;
        }
        // The destination node uses the dstClientId that setOption has just computed, and the
        // application node is looked up under the source client.
        CommNetTreeNode srcNode = ClientsNode.instance(getContext())
                .getChildOfId(rstOptions.srcClientId);
        CommNetTreeNode dstNode = ClientsNode.instance(getContext())
                .getChildOfId(dstClientId);
        CommNetTreeNode apNode = srcNode.getChildOfId(rstOptions.appTypeId);

        // Backup set and instance are passed only as ids, with a not-applicable label in place of
        // their names.
        RestoreTaskItem taskItem = new RestoreTaskItem(rstOptions.option,
                srcNode.getIdNameItem(), new IdNameItem(rstOptions.backupSetId,
                        StringBank.NOT_APPLICABLE.getI18n()), dstNode
                        .getIdNameItem(), rstOptions.refTime,
                rstOptions.fromTime, apNode.getIdNameItem(), new IdNameItem(
                        rstOptions.instanceId, StringBank.NOT_APPLICABLE
                                .getI18n()), 0, UTF8String.emptyString,
                srcPaths, filterPathStrings, null, null);
        // Few more priority details setup in task details
        taskItem.setCopyId(rstOptions.copyPrecedence);
        taskItem.setPrePostUser(m_prepostUser);
        taskItem.setPrePostPassword(m_prepostPassword);
        taskItem.setUseDefaultPriority(additionButtonPane.useDefaultPriority());
        taskItem.setNewPriority(additionButtonPane.getNewPriority());
        taskItem.setStartJobInSuspendedState(additionButtonPane
                .startJobInSuspendedState());

        ScheduleDetailDialog dialog = new ScheduleDetailDialog(taskItem);
        // The dialog closes only when the script save reports success; otherwise it stays open for
        // another try.
        if (dialog.saveAsScript())
        {
            this.dispose();
        }

    }

    void scheduleAction()
    {
        // The steps match saveAsAction, but here the schedule dialog is shown and this dialog is
        // disposed once setVisible returns.
        if (!setOption())
        { return; }
        if (runPostWhenFail)
        {
            rstOptions.option |= 0x1000000000L;

        } else
        {
            rstOptions.option |= 0x1000000000L;
            rstOptions.option ^= 0x1000000000L;
        }

        CommNetTreeNode srcNode = ClientsNode.instance(getContext())
                .getChildOfId(rstOptions.srcClientId);
        CommNetTreeNode dstNode = ClientsNode.instance(getContext())
                .getChildOfId(dstClientId);
        CommNetTreeNode apNode = srcNode.getChildOfId(rstOptions.appTypeId);

        RestoreTaskItem taskItem = new RestoreTaskItem(rstOptions.option,
                srcNode.getIdNameItem(), new IdNameItem(rstOptions.backupSetId,
                        StringBank.NOT_APPLICABLE.getI18n()), dstNode
                        .getIdNameItem(), rstOptions.refTime,
                rstOptions.fromTime, apNode.getIdNameItem(), new IdNameItem(
                        rstOptions.instanceId, StringBank.NOT_APPLICABLE
                                .getI18n()), 0, UTF8String.emptyString,
                srcPaths, filterPathStrings, null, null);
        // Few more priority details setup in task details
        taskItem.setCopyId(rstOptions.copyPrecedence);
        taskItem.setPrePostUser(m_prepostUser);
        taskItem.setPrePostPassword(m_prepostPassword);
        taskItem.setUseDefaultPriority(additionButtonPane.useDefaultPriority());
        taskItem.setNewPriority(additionButtonPane.getNewPriority());
        taskItem.setStartJobInSuspendedState(additionButtonPane
                .startJobInSuspendedState());

        ScheduleDetailDialog dialog = new ScheduleDetailDialog(taskItem);
        dialog.setVisible(true);
        this.dispose();
    }

    boolean setOption()
    {
        // A refTime of 0 stands for latest data; otherwise the chooser's Unix time is used.
        if (latestTimeRb.isSelected())
        {
            rstOptions.refTime = 0;
        } else
        {
            rstOptions.refTime = SList1.getUnixTime();
        }
        // The path lookup takes refTime, so it must come after refTime is set above.
        srcPaths = GetSrcPathFromSubClientCf.instance(getContext())
                .getSrcPaths(rstOptions.srcClientId, rstOptions.appTypeId,
                        rstOptions.instanceId, rstOptions.backupSetId,
                        rstOptions.refTime);

        // With no paths, the user sees the no-data message and every caller returns before
        // building a task or request.
        if (srcPaths.size() == 0)
        {
            Utilities.showInfoMessage(" "
                    + SharepointStringBank.dialog_SharePointRestoreOptionDialog_key8
                            .getI18n() + "",
                    StringBank.NO_DATA_TO_RESTORE_1.getI18n());
            return false;
        }

        // Example: with source 5 and client 8 picked in the combo, dstClientId becomes 8 and bit
        // 0x200 is cleared. With the original client chosen, dstClientId stays 5 and 0x200 is set.
        dstClientId = rstOptions.srcClientId;
        if (diffClientRb.isSelected())
        {
            ClientNode client = (ClientNode) SComboBox1.getSelectedItem();
            if (client.getId() != rstOptions.srcClientId)
            {
                dstClientId = client.getId();
                rstOptions.option &= ~0x200L;
            } else
            {
                // Bit 0x200 is set whenever the destination equals the source, either because the
                // original client is chosen or because the combo selection matches the source id.
                // It is cleared when a distinct destination client is chosen.
                rstOptions.option |= 0x200L;
            }
        } else
        {
            rstOptions.option |= 0x200L;
        }

        // These copies overwrite any values given earlier through setMediaAgent, setLibrary or
        // setDrivePool.
        mediaAgent = rstOptions.mediaAgentId;
        library = rstOptions.library;
        drivePool = rstOptions.drivePoolId;

        return true;
    }

    public void okButtonActionPerformed(ActionEvent E)
    {

        // Stops before the progress dialog is created if setOption finds no source paths.
        if (!setOption())
        { return; }
        
        // The progress dialog is bound to the destination client chosen in setOption.
        ProgressDialog progDlg = new ProgressDialog(getContext(), StringBank.RESTORE_PROGRESS.getI18n(),
                StringBank.SEARCHING_FOR_FILES.getI18n(), false, dstClientId);
        RestoreAdditionalField aF = new RestoreAdditionalField();
        aF.encrytionPass = additionButtonPane.getEncrytionPass();
        progDlg.setRestoreAdditionalField(aF);

        if (runPostWhenFail)
        {
            rstOptions.option |= 0x1000000000L;
        } else
        {
            // Clears bit 0x1000000000 by setting then toggling it, the same as in the save-as and
            // schedule paths.
            rstOptions.option |= 0x1000000000L;
            rstOptions.option ^= 0x1000000000L;
        }

        // The header copies the updated rstOptions fields. Destination path is empty and strip
        // level is 0, so these are fixed for this dialog.
        BrowseRequestHeaderItem requestHeaderItem = new BrowseRequestHeaderItem();
        requestHeaderItem.sourceClientId = rstOptions.srcClientId;
        requestHeaderItem.destClientId = dstClientId;
        requestHeaderItem.destPath = UTF8String.emptyString;
        requestHeaderItem.option = rstOptions.option;
        requestHeaderItem.refTime = rstOptions.refTime;
        requestHeaderItem.appTypeId = rstOptions.appTypeId;
        requestHeaderItem.instanceId = rstOptions.instanceId;
        requestHeaderItem.backupSetId = rstOptions.backupSetId;
        requestHeaderItem.fromTime = rstOptions.fromTime;
        requestHeaderItem.preserveOrStripLevel = 0;
        requestHeaderItem.setPreItem(preItem);
        requestHeaderItem.setPostItem(postItem);
        requestHeaderItem.setPrePostUser(m_prepostUser);
        requestHeaderItem.setPrePostPassword(m_prepostPassword);

        // Priority and suspended state come from the addition pane, and copy precedence from
        // rstOptions. The dialog is disposed only after this call returns.
        CommCellRuntimeContext.instance(getContext()).getGUIServer()
                .restoreOrBrowse(
                        requestHeaderItem,
                        srcPaths,
                        filterPathStrings,
                        UTF8String.emptyString,
                        UTF8String.emptyString,
                        rstOptions.copyPrecedence,
                        -1,
                        additionButtonPane.useDefaultPriority(),
                        additionButtonPane.getNewPriority(),
                        rstOptions.useExactIndex,
                        additionButtonPane.startJobInSuspendedState(),
                        progDlg);
        dispose();

    }

    public void itemStateChanged(ItemEvent e)
    {
        if (e.getSource() == origClientRb || e.getSource() == diffClientRb)
        {
            // Radio item events arrive for both select and deselect; reading diffClientRb directly
            // gives the same result for either event.
            SComboBox1.setEnabled(diffClientRb.isSelected());
        } else if (e.getSource() == SComboBox1
                && e.getStateChange() == ItemEvent.SELECTED)
        {
            ClientNode client = (ClientNode) SComboBox1.getSelectedItem();
            // Only the pane's destination changes here; dstClientId itself is recomputed from the
            // combo in setOption.
            additionButtonPane.setDestClientId(client.getId());
        }
    }

    public void setMediaAgent(int id)
    {
        // Any value set here is replaced by rstOptions.mediaAgentId on the next successful
        // setOption call; the same holds for the drive pool and library setters.
        mediaAgent = id;
    }

    public int getMediaAgent()
    {
        return mediaAgent;
    }

    public int getDrivePool()
    {

        return drivePool;
    }

    public void setDrivePool(int id)
    {
        drivePool = id;
    }

    public int getLibrary()
    {
        return library;
    }

    public void setLibrary(int id)
    {
        library = id;
    }

}
