/*
 * Builds a Swing panel for picking a replication operation: a snapshot, or a second radio choice
 * with an optional incremental-update checkbox. It turns those choices into option bits and flags
 * on a ReplicationBackupTaskItem. Construction reads the replication policy, then init2 lays out
 * the controls and enables them according to the policy's snap engine and the subclient data.
 * Listeners keep dependent controls in step: radio changes re-evaluate the incremental checkbox
 * and the Advanced button, and the checkbox sends a command to an optional schedule pane. The OK,
 * Schedule, Advanced and snapshot-detail actions each call getTaskItem first, so the task item
 * matches the controls before it is submitted, validated or edited.
 */
package telnerex.snrconfig;

import telnerex.client.OSSVMigrationUtil;
import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.components.SuspendJobAtStartAction;
import telnerex.components.SuspendJobAtStartListener;
import telnerex.components.Utilities;
import telnerex.cte.common.GridbagHelper;
import telnerex.cte.component.dock.IContext;
import telnerex.frame.BaseFrame;
import telnerex.ida.common.backup.BackupTypeOptionPanel;
import telnerex.ida.filerepl.CreateConsistencyPointsTapeBackupDialog;
import telnerex.ida.recdir.QRMultipleIncrementalUpdateInterface;
import telnerex.net.IdNameItem;
import telnerex.oldschedule.ScheduleDetailDialog;
import telnerex.wizard.BackupTaskItem;

import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * The operation choice, the VSS and activate-snapshot options and the multiple-incremental-update
 * state all live on taskItem, which this panel fills in place and hands out.
 */
public class ReplicationBackupTypeOptionPanel extends BackupTypeOptionPanel implements SuspendJobAtStartListener,
                                                                                       QRMultipleIncrementalUpdateInterface {
    
    ReplicationSubClientData data;
    ReplicationBackupTaskItem taskItem;

    /**
     * Optional receiver of ENABLE_IMME or DISABLE_IMME commands when the incremental checkbox
     * changes; while it is null, no command is sent.
     */
    private ActionListener schedulePane;

    public void addSchedulePane(ActionListener p) {
        schedulePane = p;
    }

    /**
     * Index 2 turns asyncEnabled off, and any other index turns it on. The incremental checkbox is
     * then re-evaluated, so leaving index 2 can re-enable it.
     */
    public void selectionChanged(int itemIndex) {
        if (itemIndex == 2) {
            asyncEnabled = false;
        } else {
            asyncEnabled = true;
        }
        setIncrementalUpdateCheckBoxEnabled();
    }

    private boolean asyncEnabled = true;

    private ReplicationPolicy m_replPol = null;

    /**
     * Read only inside init2, so changing it affects panels built afterwards, not ones already
     * shown.
     */
    public static boolean ENABLE_SNAP = false;

    public static final String ENABLE_IMME = "ENABLE_IMME";

    public static final String DISABLE_IMME = "DISABLE_IMME";

    public ReplicationBackupTypeOptionPanel(ReplicationSubClientData data) {
        // Wraps the subclient data in a new task item whose instance and backup set carry ids with
        // empty names, then delegates to the main constructor.
        this(new ReplicationBackupTaskItem(data.client, data.appType, new IdNameItem(data.instanceId, ""), new IdNameItem(
                data.backupSetId, ""), data.subclient,0), data);
    }

    public ReplicationBackupTypeOptionPanel(ReplicationBackupTaskItem taskItem, ReplicationSubClientData data) {
        super(taskItem.getContext(), 0, taskItem.client, taskItem.application, taskItem.getInstance(), taskItem.backupSet,
                taskItem.subClient);

        this.taskItem = taskItem;
        this.data = data;

        // init2 reads m_replPol and data, so both must be set before it runs.
        m_replPol = data.getReplicationPolicyDetails();
        init2();

        // The non-short-circuit & calls both policy checks; the second radio is enabled only when
        // both return true.
        boolean enable1 = m_replPol.isGalaxyReplicationEnabled() & m_replPol.supportsQRVolumeCreation();
        JRadioButton4.setEnabled(enable1);

        setIncrementalUpdateCheckBoxEnabled();
        setAdvancedButtonState();
        
        // The initializer receives this panel as its callback. If multiple-incremental-update data
        // already exists on the task afterwards, the single incremental checkbox is cleared and
        // locked.
        MultipleIncrementalUpdateDataInitializer.init(BaseFrame.instance(), data.getSubClientId(), this); 
        if(getMultipleIncrementalUpdateData() != null){
            disableIncrementalUpdates();
        }

    }

    /**
     * Rules are applied in order, and later ones override earlier ones. For example, with the
     * second radio enabled and selected, asyncEnabled true and incrementals allowed, the checkbox
     * is enabled and keeps its selection. Selecting the snapshot radio instead disables it and
     * clears it.
     */
    private void setIncrementalUpdateCheckBoxEnabled() {
        if (!JRadioButton4.isEnabled()) {
            JCheckBox1.setEnabled(false);
        }

        if (asyncEnabled) {
            JCheckBox1.setEnabled(JRadioButton4.isEnabled() && JRadioButton4.isSelected());

            if (!JRadioButton4.isEnabled() || !JRadioButton4.isSelected()) {
                JCheckBox1.setSelected(false);
            }
        } else {
            JCheckBox1.setEnabled(false);
            JCheckBox1.setSelected(false);
        }
        
        // The data-level switch wins over every radio state, so incrementals can never be selected
        // for such a subclient.
        if (data.isDisableIncrementals())
        {
            JCheckBox1.setEnabled(false);
            JCheckBox1.setSelected(false);
        }
    }
    
    public void disableIncrementalUpdates() {
        JCheckBox1.setSelected(false);
        JCheckBox1.setEnabled(false);
    }

    protected void init() {
    // intentionally empty; the panel is built in init2()
    }

    protected void init2() {
        this.setBorder(new TitledBorder(SnrconfigStringBank.Select_Operation.getI18n()));

        JRadioButton1.setText(StringBank.SNAPSHOT_2.getI18n());
        JRadioButton1.setMnemonic('S');

        // The snapshot radio is enabled when the policy supports snapshots, or when the static
        // ENABLE_SNAP switch is on and the CSS snap engine is in use.
        boolean enable1 = false;
        if (ENABLE_SNAP && m_replPol.usesCSSSnapEngine())
            enable1 = true;
        if (m_replPol.supportsSnapshot())
            enable1 = true;
        JRadioButton1.setEnabled(enable1);

        if (m_replPol.usesEchoviewSnapEngine()) {
            JRadioButton1.setText(SnrconfigStringBank.Create_consistency_points_using_Echoview.getI18n());
        }

        // The item listener fires on both select and deselect, so the Advanced button follows the
        // snapshot radio in both directions.
        JRadioButton1.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                setAdvancedButtonState();
            }
        });
        JRadioButton4.setText(ReplicationSubClientNode.BACKUP);
        JRadioButton4.setMnemonic('C');

        JCheckBox1.setText(SnrconfigStringBank.Incrementally_update_QR_Volumes.getI18n());
        JCheckBox1.setMnemonic('I');

        // Both VSS checkboxes are always created, even when not laid out, because getTaskItem and
        // refreshStateOfVssOptions read them unconditionally.
        makeShadowTransportableCb = new JCheckBox(SnrconfigStringBank.Make_Shadow_Transportable.getI18n());
        makeShadowTransportableCb.addItemListener(new VSSTransportableShadowItemListener());
        importShadowCb = new JCheckBox(SnrconfigStringBank.Import_Shadow.getI18n());

        boolean snapShotRefreshOptionRequired = false;
        if (m_replPol.usesVssShadowCopySnapEngine()) {
            snapShotRefreshOptionRequired = true;
        }

        // Also always created, since getTaskItem reads its selection; it is only added to the
        // layout for the EMC SnapView engine.
        activateSnapshotCb = new JCheckBox(STR_ACTIVATE_SNAPSHOT);
        if (m_replPol.usesEmcSnapViewEngine()) {
            addActivateSnapshotOption = true;
        }

        // Grouping makes the two radios mutually exclusive. Exactly one is then preselected: the
        // snapshot radio when the policy supports snapshots, otherwise the second radio.
        ButtonGroup bg = new ButtonGroup();
        bg.add(JRadioButton1);
        bg.add(JRadioButton4);

        if (m_replPol.supportsSnapshot()) {
            JRadioButton1.setSelected(true);
        } else {
            JRadioButton4.setSelected(true);
        }

        JRadioButton1.addActionListener(this);
        JRadioButton4.addActionListener(this);

        // A ChangeListener fires on every button-model change, including rollover and press as
        // well as selection. A selected box sends DISABLE_IMME and a cleared one sends
        // ENABLE_IMME, and the multiple-update applicability on the task item is set to the same
        // state.
        JCheckBox1.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent e) {
                if (schedulePane != null) {
                    schedulePane.actionPerformed(new ActionEvent(this, 0, (JCheckBox1.isSelected() ? DISABLE_IMME : ENABLE_IMME)));
                }
                setMultipleIncrementalUpdatesApplicable(JCheckBox1.isSelected());
            }
        });

        // Anything the superclass laid out is dropped, and the panel is rebuilt as one column of
        // full-width, left-anchored rows. Only the first row gets the larger top inset.
        removeAll();
        setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.weightx = 1.0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new java.awt.Insets(12, 15, 6, 20);

        add(JRadioButton1, gbc);
        gbc.insets = new java.awt.Insets(6, 15, 6, 20);
        add(JRadioButton4, gbc);
        add(JCheckBox1, gbc);

        // The transportable checkbox, the import checkbox and the map button appear only for the
        // VSS shadow-copy engine. The import checkbox and map button start enabled only when
        // transportable is already selected.
        if (snapShotRefreshOptionRequired) {
            add(makeShadowTransportableCb, gbc);
            Box innerBox = new Box(BoxLayout.X_AXIS);
            innerBox.add(importShadowCb);
            innerBox.add(Box.createHorizontalStrut(10));

            Action mapAction = new VssSourceDestMapAction(getContext());
            vssSourceDestBt = new JButton(mapAction);
            innerBox.add(vssSourceDestBt);

            add(innerBox, gbc);
            enableDisableVssFields();
        }
        
        if(addActivateSnapshotOption){
            add(activateSnapshotCb, gbc);
        }
        
        addDeduplicationOptionForSnapvaultScratchPool();
        

        // The right-aligned holder carries the suspend-at-start button, whose action reports back
        // through this panel's SuspendJobAtStartListener methods.
        JPanel buttonsHolder = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        gbc.anchor = GridBagConstraints.EAST;
        add(buttonsHolder, gbc);

        JPanel buttonPanel = new JPanel(new GridLayout(1, 0, 5, 5));
        buttonsHolder.add(buttonPanel);
        SuspendJobAtStartAction action = new SuspendJobAtStartAction(getContext(), null, SuspendJobAtStartAction.DEFAULT_TITLE, this);
        buttonPanel.add(new JButton(action));
        
        addBackupSnapshotPanel();

    }
    
    /**
     * The checkbox always exists, because getTaskItem reads it, but it is shown only when the
     * subclient uses a snapvault scratch pool.
     */
    private void addDeduplicationOptionForSnapvaultScratchPool()
    {
        uiRunDeduplicationCb = new JCheckBox(SnrconfigStringBank.snrconfig_ReplicationBackupTypeOptionPanel_key18.getI18n());
        if(data.isUsingSnapvaultScratchPool())
            GridbagHelper.addCheckBox(this, uiRunDeduplicationCb);
    }

    /**
     * The snapshot-to-tape controls exist only when this returns without bailing out. getTaskItem
     * checks the same condition before reading uiBackupSnapshotCb.
     */
    private void addBackupSnapshotPanel() {
        if (!data.isBackupSnapshotsToTapeApplicable()) {
            return;
        }

        taskItem.initSnapshotBackupTaskItem();
        uiBackupSnapshotCb = new JCheckBox(SnrconfigStringBank.Backup_Snapshots.getI18n());
        uiEnterSnapshotBackupDetailsBt = new JButton(StringBank.ENTER_BACKUP_DETAILS.getI18n());

        uiBackupSnapshotCb.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent e) {
                // The details button is enabled only while the backup-snapshots checkbox is
                // ticked; both start in their default state.
                uiEnterSnapshotBackupDetailsBt.setEnabled(uiBackupSnapshotCb.isSelected());
            }
        });

        uiEnterSnapshotBackupDetailsBt.addActionListener(new EnterSnapshotBackupDetailsAction());

        GridbagHelper.addPanel(this, GridbagHelper.createHorizontalBox(new javax.swing.JComponent[] { uiBackupSnapshotCb,
                uiEnterSnapshotBackupDetailsBt }));
    }

    /**
     * Radio clicks re-evaluate the incremental checkbox, the checkbox branch repeats the
     * schedule-pane command, and every other source goes to the superclass.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == JRadioButton1 || e.getSource() == JRadioButton4) {
            setIncrementalUpdateCheckBoxEnabled();
        } else if (e.getSource() == JCheckBox1) {
            if (schedulePane != null) {
                schedulePane.actionPerformed(new ActionEvent(this, 0, (JCheckBox1.isSelected() ? DISABLE_IMME
                        : ENABLE_IMME)));
            }
        } else {
            super.actionPerformed(e);
        }
    }

    private void updateTask() {
        getTaskItem(taskItem);
    }

    /**
     * The task argument is ignored; the panel's own taskItem is filled and returned. Options are
     * rebuilt from zero on each call, so earlier bits never linger. Example: snapshot radio
     * selected and suspend on gives 0x40000 | 0x40000000 = 0x40040000. The second radio with the
     * checkbox ticked and suspend off gives 0x100000.
     */
    public BackupTaskItem getTaskItem(BackupTaskItem task) {
        taskItem.setAlertId(alertId);
        taskItem.options = 0;
        // Exactly one operation bit is set: the snapshot radio wins, then the incremental
        // checkbox, otherwise 0x80000.
        if (JRadioButton1.isSelected()) {
            taskItem.options |= 0x40000;
        } else if (JCheckBox1.isSelected()) {
            taskItem.options |= 0x100000;
        } else {
            taskItem.options |= 0x80000;
        }

        // Start job in suspended state
        if (startJobInSuspendedState()) {
            taskItem.options |= 0x40000000;
        } else {
            // Start job now: clear the suspended flag
            taskItem.options |= 0x40000000;
            taskItem.options = taskItem.options ^ 0x40000000;
        }
        
        // Writable is recorded only when transportable is ticked and VSS shadow data exists and
        // marks the snapshot writable; otherwise flag 8 is cleared.
        boolean snapShotWritable = (makeShadowTransportableCb != null &&makeShadowTransportableCb.isSelected()  
                                     && taskItem.getVssShadowData() != null && taskItem.getVssShadowData().snapShotWritable);
                
        taskItem.applyFlagToQrSpecificOptions(8, snapShotWritable);
        
        if (makeShadowTransportableCb != null) {
            taskItem.setMakeShadowTransportable(makeShadowTransportableCb.isSelected());
        } 

        // The import flag is copied into the shadow data and then mirrored as flag 2. Flag 1
        // follows that data's clearReadOnly field.
        if (taskItem.getVssShadowData() != null) {
            ImportVssShadowData vsdd = taskItem.getVssShadowData();
            taskItem.applyFlagToQrSpecificOptions(1, vsdd.clearReadOnly); 
            vsdd.setImportShadow(importShadowCb.isSelected());            
            taskItem.applyFlagToQrSpecificOptions(2, vsdd.isImportShadow());
        }
        
        taskItem.setActivateSnapshot(activateSnapshotCb.isSelected());
        
        taskItem.setAlertId(alertId);
        
        if(data.isBackupSnapshotsToTapeApplicable())
           taskItem.setSnapshotBackupSelected(uiBackupSnapshotCb.isSelected());
        
        taskItem.getNasBackupOptions().setRunDeDuplication(uiRunDeduplicationCb.isSelected());

        return taskItem;
    }

    private long alertId;

    /**
     * Records the alert id, refreshes and merges the snapshot-backup settings into the task,
     * submits it, and always reports success.
     */
    public boolean okButtonActionPerformed(ActionEvent e, long alertId) {
        this.alertId = alertId;
        updateTask();
        taskItem.fuseWithSnapshotBackupTaskItem();
        taskItem.submit();
        return true;
    }

    private static final String STR_MULTIPLE_INCREMENTAL_UPDATE_TITLE = SnrconfigStringBank.snrconfig_ReplicationBackupTypeOptionPanel_key17.getI18n();

  

    /**
     * Work runs on a separate thread, so this call returns at once. The wait cursor is reset only
     * after the chosen dialog's setVisible call returns.
     */
    public void advancedAction() {

        new Thread() {

            public void run() {
                advanceActionInNewThread();
            }
        }.start();

    }

    private void advanceActionInNewThread() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        updateTask();

        // With multiple incremental updates applicable, their dedicated dialog opens; otherwise
        // the plain source/destination dialog edits the task item.
        if (areMultipleIncrementalUpdatesApplicable()) {
            showMultipleIncrementalUpdatesAdvancedDialog();
        } else {
            new ReplicationBackupSourceDestinationDialog(data, taskItem).setVisible(true);
        }

        setCursor(Cursor.getDefaultCursor());

    }
    
    private void showMultipleIncrementalUpdatesAdvancedDialog() {
        // The cast requires the active window to be a JDialog.
        JDialog activeWindow = (JDialog) Utilities.getActiveWindow();
        new MultipleIncrementalUpdateSourceDestinationDialog(activeWindow, STR_MULTIPLE_INCREMENTAL_UPDATE_TITLE, getMultipleIncrementalUpdateData()).setVisible(true);
    }

    // Returns false if validation fails, so that the schedule dialog is not shown.
    public boolean scheduleAction(JDialog dlg, long alertId, boolean isVisible) {

        // Validation runs only when multiple incremental updates are not applicable. Incremental
        // mode needs every destination volume defined. The 0x80000 mode is refused when the
        // schedule dialog is not to be visible and source/destination pairs exist. Each failure
        // shows an error and returns false.
        this.alertId = alertId;
        updateTask();
        taskItem.fuseWithSnapshotBackupTaskItem();

        if (!areMultipleIncrementalUpdatesApplicable()) {
            if ((taskItem.options & 0x100000) == 0x100000 && !taskItem.allDestinationVolumeDefined()) {
                Utilities.showErrorMessage(OSSVMigrationUtil.getScheduleOSSVVolWithIncUpdatesCreationError());
                return false;
            }

            if (((taskItem.options & 0x80000) == 0x80000) && !isVisible && taskItem.sourceDestinationPairs != null) {
                Utilities.showErrorMessage(OSSVMigrationUtil.getScheduleOSSVVolCreationError());
                return false;
            }
        }
        dialogSetVisibleTrue(new ScheduleDetailDialog(taskItem, dlg), isVisible);

        return true;
    }


    /**
     * Advanced is disabled while the snapshot radio is selected and enabled for the other choice.
     */
    private void setAdvancedButtonState() {
        if (JRadioButton1.isSelected()) {
            advancedBt.setEnabled(false);
        } else {
            advancedBt.setEnabled(true);
        }
    }

    /**
     * Refreshes the task item from the controls before returning it, so callers see the current
     * choices.
     */
    public ReplicationBackupTaskItem getQrTaskItem() {
        updateTask();
        return taskItem;
    }

    private class VssSourceDestMapAction extends AbstractAction implements CommCellAware {
        private IContext context;

        public IContext getContext() {
            return context;
        }

        public VssSourceDestMapAction(IContext context) {
            super(SnrconfigStringBank.Source15Destination_Map.getI18n());
            this.context = context;
        }

        public void actionPerformed(ActionEvent ae) {

            new Thread() {

                public void run() {
                    actionPerformedInNewThread();
                }
            }.start();

        }

        /**
         * initVssShadowData guarantees shadow data exists, and the dialog edits a copy of it. The
         * copy replaces the task's data only when OK is clicked, so Cancel leaves the earlier
         * mapping untouched.
         */
        public void actionPerformedInNewThread() {

            initVssShadowData();

            ImportVssShadowData vsdd = taskItem.getVssShadowData().copy();

            JDialog d = null;

            // The dialog is parented to the active window: a JDialog when it is one, otherwise the
            // window is cast to JFrame.
            Window w = Utilities.getActiveWindow();
            if (w instanceof JDialog) {
                d = new ImportVssShadowDialog(getContext(), (JDialog) w, SnrconfigStringBank.Import_Snapshot.getI18n(), vsdd);
            } else {
                d = new ImportVssShadowDialog(getContext(), (JFrame) w, SnrconfigStringBank.Import_Snapshot.getI18n(), vsdd);
            }

            ((ImportVssShadowDialog) d).setAllowMapEditing(allowVssMapEdit);

            d.setVisible(true);

            if (((ImportVssShadowDialog) d).isOkClicked()) {
                taskItem.setVssShadowData(vsdd);
            }

        }
    }

    /**
     * Creates the shadow data lazily and builds the source/destination list only while it is still
     * null. Later calls keep any mapping the user already edited.
     */
    public void initVssShadowData() {
        ImportVssShadowData vsdd = taskItem.getVssShadowData();

        if (vsdd == null) {
            vsdd = new ImportVssShadowData();
            taskItem.setVssShadowData(vsdd);
        }

        if (vsdd.srcDestDataList == null) { // buildSrcDestList
            vsdd.calledFromBrowse = false;

            ArrayList list = new ArrayList();
            // The host list is refreshed only while the list is being built, so it reflects the
            // hosts found at first use.
            QrUtilities.getQraWithVssSnrHosts(Utilities.getActiveWindow(), list, m_replPol.getContext());
            vsdd.hostsList = list;

            List volumes = data.getContentAsSNRVolumes();
            List srcDestList = new ArrayList();

            Iterator itVolumes = volumes.iterator();

            while (itVolumes.hasNext()) {
                SNRVolume volumeData = (SNRVolume) itVolumes.next();

                // Each content volume becomes one entry with an empty destination. Its description
                // is the first mount point, or the volume's display text when that mount point is
                // null or empty.
                String mountPoint = volumeData.getFirstMountPointPath();

                if (mountPoint == null || mountPoint.length() == 0) {
                    mountPoint = volumeData.getDisplayText2();
                }

                ImportVssShadowData.SrcDestData sdd = new ImportVssShadowData.SrcDestData();
                sdd.srcVol = volumeData;
                sdd.srcVolDesc = mountPoint;
                sdd.destMountPoint = "";

                srcDestList.add(sdd);
            }

            vsdd.srcDestDataList = srcDestList;
        }

    }

    /**
     * Restores the VSS checkboxes from the task item. Once transportable is set, both checkboxes
     * are locked, and map editing is turned off for later map dialogs.
     */
    public void refreshStateOfVssOptions() {
        makeShadowTransportableCb.setSelected(taskItem.makeShadowTransportable());
        importShadowCb.setSelected(taskItem.isFlagSetInQrSpecificOptions(2));

        if (makeShadowTransportableCb.isSelected()) {
            makeShadowTransportableCb.setEnabled(false);
            importShadowCb.setEnabled(false);
        }

        allowVssMapEdit = false;
    }
    
    /**
     * Applies only when the activate option was added. A task that already activates the snapshot
     * leaves the box ticked and locked.
     */
    public void refreshStateOfActivateSnapshotOptions() {
        if (addActivateSnapshotOption) {
            activateSnapshotCb.setSelected(taskItem.isActivateSnapshot());

            if (activateSnapshotCb.isSelected()) {
                activateSnapshotCb.setEnabled(false);
            }
        }

    }

    private class VSSTransportableShadowItemListener implements java.awt.event.ItemListener {

        public VSSTransportableShadowItemListener() {

        }

        public void itemStateChanged(ItemEvent e) {
            enableDisableVssFields();
        }
    }

    /**
     * The import checkbox and the map button are enabled exactly when transportable is ticked.
     * vssSourceDestBt must exist by then; it is created only in the VSS branch of init2.
     */
    private void enableDisableVssFields() {
        boolean select = makeShadowTransportableCb.isSelected();
        JComponent[] comps = new JComponent[] { importShadowCb, vssSourceDestBt };
        for (int i = 0; i < comps.length; i++) {
            comps[i].setEnabled(select);
        }

    }

    private boolean startJobInSuspendedState = false;

    private JCheckBox makeShadowTransportableCb;

    private JCheckBox importShadowCb;

    private JButton vssSourceDestBt;

    public void setStartJobInSuspendedState(boolean startJobInSuspendedState) {
        this.startJobInSuspendedState = startJobInSuspendedState;
    }

    public boolean startJobInSuspendedState() {
        return startJobInSuspendedState;
    }


  
    
    /**
     * The multiple-incremental-update data and the applicability flag are held on taskItem. The
     * panel only forwards to it, so other holders of the same task item see the same state.
     */
    public MultipleIncrementalUpdateData getMultipleIncrementalUpdateData() {
        return taskItem.getMultipleIncrementalUpdateData();
    }
    
    public void setMultipleIncrementalUpdateData(MultipleIncrementalUpdateData multipleIncrementalUpdateData) {
        taskItem.setMultipleIncrementalUpdateData(multipleIncrementalUpdateData);
    }
    
    public boolean areMultipleIncrementalUpdatesApplicable() {
        return taskItem.areMultipleIncrementalUpdatesApplicable();
    }

    public void setMultipleIncrementalUpdatesApplicable(boolean multipleIncrementalUpdatesApplicable) {
        taskItem.setMultipleIncrementalUpdatesApplicable(multipleIncrementalUpdatesApplicable);
    }
    
    private class EnterSnapshotBackupDetailsAction implements java.awt.event.ActionListener {

        /**
         * The task is refreshed first so isIncrementalUpdate reflects the current selection.
         * Non-incremental tasks get full options, and incremental ones have synthetic full
         * disabled.
         */
        public void actionPerformed(ActionEvent ae) {
            updateTask();
            CreateConsistencyPointsTapeBackupDialog dialog = new CreateConsistencyPointsTapeBackupDialog((JDialog) Utilities.getActiveWindow(),
                    taskItem.getSnapshotBackupTaskItem());

            if (!taskItem.isIncrementalUpdate()) {
                dialog.setAvailableOptionsToFull();
            } else {
                dialog.disableSynthFull();
            }


            dialog.setVisible(true);

        }
    }


    /**
     * Starts true; refreshStateOfVssOptions turns it off, and the map dialog reads it when it
     * opens.
     */
    private boolean allowVssMapEdit = true;

    private JCheckBox activateSnapshotCb = null;

    private boolean addActivateSnapshotOption = false;

    private static final String STR_ACTIVATE_SNAPSHOT = SnrconfigStringBank.Activate_Snapshot.getI18n();
    
    private javax.swing.JCheckBox uiBackupSnapshotCb;
    
    private javax.swing.JButton uiEnterSnapshotBackupDetailsBt;
    
    
    private JCheckBox uiRunDeduplicationCb;
}
