/*
 * Builds a Swing panel for Sybase restore options (destination server, database chain or point in
 * time, recovery mode, device handling) and turns the choices into a SybaseRstTask. The
 * constructor seeds a RestoreOptionsItem, creates the components, lays them out and then loads the
 * saved values. Two layouts exist: a single-database form with a chain combo and that database's
 * state, and a multi-database or instance form with a database list and a time chooser. Server
 * data arrives through update(), which fills the shared models and vectors; each populate method
 * sends a request and blocks in wait() until update() sees the finished message and calls
 * notify(). updateRestoreOptionData writes the choices back into the shared
 * SybaseRestoreOptionData, which performAction or submitScheduleJob hand to the task.
 */
package telnerex.oldschedule.ida.sybase.restore;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.SList;
import telnerex.cte.component.SortedComboBoxModel;
import telnerex.cte.component.calender.TimeChooser;
import telnerex.cte.component.calender.TimeZonePanel;
import telnerex.cte.net.IdIdNameItem;
import telnerex.cte.util.Logger;
import telnerex.cte.util.UTF8String;
import telnerex.dialog.PDialog;
import telnerex.ida.sybase.DatabaseChainObject;
import telnerex.ida.sybase.SybaseDatabase;
import telnerex.ida.sybase.SybaseDatabaseDevice;
import telnerex.ida.sybase.SybaseGUIServer;
import telnerex.ida.sybase.SybaseRestoreOptionData;
import telnerex.ida.sybase.SybaseRstTask;
import telnerex.ida.sybase.SybaseStringBank;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdNameItem;
import telnerex.net.ObserverEx;
import telnerex.net.RestoreOptionsItem;
import telnerex.oldschedule.ida.common.restore.AbstractRestoreOptionsPanel;
import telnerex.oldschedule.ida.common.restore.RestoreOptionDialog;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;
import telnerex.sys.RuntimeContext;
import telnerex.sys.ThreadPoolManager;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Field;
import java.util.Observable;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

/**
 * The panel registers itself as the observer of every SybaseGUIServer request it makes, so all
 * replies come back through update().
 */
public class SybaseRestoreOptionsPanel extends AbstractRestoreOptionsPanel implements ActionListener, ObserverEx {

    /**
     * True only when the restore data holds more than one database. Together with
     * m_instanceRestore it selects the list-and-time-chooser form; the same combined test appears
     * in every method that touches mode-specific components.
     */
    boolean m_multipleDatabaseRestore = false;
    /**
     * One constraints object is passed to every Utilities.getConstraints call in this class.
     */
    GridBagConstraints gridBagConstraints = new GridBagConstraints();
    JSLabel m_destinationServerLabel;
    JSLabel m_sourceServerLabel;
    JSLabel m_serverStateLabel;
    JSLabel m_restoreTypeLabel;
    JSLabel m_restoreTimeLabel;
    JSLabel m_timeZoneLabel;
    JSLabel m_recoveryTypeLabel;
    JSLabel m_databaseNameLabel;
    JSLabel m_databaseStateLabel;
    SComboBox m_destinationServerComboBox;
    JSLabel m_databaseNameValueLabel;
    JSLabel m_databaseStateValueLabel;
    JSLabel m_sourceServerValueLabel;
    JSLabel m_serverStateValueLabel;
    SList m_restoreDatabaseList;
    JScrollPane m_scrollPane;
    /**
     * Backs the chain combo. It is filled once by populateDatabaseChain from the items buffered in
     * m_dbChainList.
     */
    SortedComboBoxModel m_dbChainModel = new SortedComboBoxModel();
    SortedComboBoxModel m_destinationServerModel = new SortedComboBoxModel();
    /**
     * Collects chain items as update() receives them. populateDatabaseChain empties it and then
     * sets it to null, so it serves one population only.
     */
    Vector m_dbChainList = new Vector();
    ButtonGroup m_databaseRestoreGroup;
    JRadioButton m_databaseRestoreRb;
    JCheckBox m_pointInTimeCb;
    SComboBox m_databaseChainComboBox;
    TimeChooser m_timeChooser;
    TimeZonePanel m_timeZonePanel;
    /**
     * Holds exactly one child, which setTimeComboHolderComponent swaps between the time chooser
     * and the chain combo.
     */
    JPanel m_timeComboHolder = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
    ButtonGroup m_databaseRecoveryGroup;
    JRadioButton m_recoverRb;
    JRadioButton m_norecoverRb;
    JCheckBox m_unconditionalOverwriteCb;
    JCheckBox m_createDevicesCb;
    JCheckBox m_stepbyStepRestoreCb;
    JButton m_refreshButton;
    /**
     * The data object taken from arg. It is read for the initial values and written back by
     * updateRestoreOptionData and performAction.
     */
    SybaseRestoreOptionData m_restoreData;
    /**
     * Used for the busy and normal cursor around server requests and as the parent for error
     * messages.
     */
    SybaseRestoreOptionDialog m_sourceDialog;

    /**
     * The cast throws ClassCastException unless sourceDialog is a SybaseRestoreOptionDialog.
     */
    public SybaseRestoreOptionsPanel(PDialog sourceDialog, RestoreOptionsArgument arg) {
        super(arg);
        m_restoreData = arg.getSybaseRestoreOptionsData();
        m_sourceDialog = (SybaseRestoreOptionDialog) sourceDialog;
        // Reads its values from arg directly rather than from m_restoreData, so the options data
        // must already be set on arg.
        initalizeRestoreOptions();
        // The mode is fixed here, before any component exists. For example, three databases give
        // true, while one database or a null list gives false.
        m_multipleDatabaseRestore = (m_restoreData != null && m_restoreData.m_databaseList != null)
                && m_restoreData.m_databaseList.size() > 1;
        // The order matters: initComponents creates the fields that addComponents places, and
        // setComponentValues then fills those already placed components.
        initComponents();
        addComponents();
        setComponentValues();
    }

    /**
     * Copies client, application, instance and backup set ids plus copy precedence from the app id
     * item into a new RestoreOptionsItem. Option, reference time and from-time start at zero, and
     * the item is stored on arg.
     */
    private void initalizeRestoreOptions() {
        RestoreOptionsItem item = new RestoreOptionsItem(getContext());
        item.srcClientId = arg.getSybaseRestoreOptionsData().m_appIdItem.getClientId();
        item.appTypeId = arg.getSybaseRestoreOptionsData().m_appIdItem.getApplicationId();
        item.instanceId = arg.getSybaseRestoreOptionsData().m_appIdItem.getInstanceId();
        item.backupSetId = arg.getSybaseRestoreOptionsData().m_appIdItem.getBackupsetId();
        item.option = 0;
        item.refTime = 0;
        item.fromTime = 0;
        item.copyPrecedence = arg.getSybaseRestoreOptionsData().m_copyPrecedence;

        arg.setRestoreOptionsItem(item);
    }
    /**
     * Set by populateDatabaseDevices once the device reply has arrived. While it is false,
     * updateRestoreOptionData leaves the device lists alone.
     */
    boolean m_devicesLoaded = false;
    /**
     * Snapshot of each database taken right after devices load. updateDatabaseDevices compares
     * against it index by index.
     */
    Vector m_origDevicesList = null;

    private void initComponents() {
        m_destinationServerLabel = new JSLabel(SybaseStringBank.Destination_Server7.getI18n());
        m_destinationServerComboBox = new SComboBox(m_destinationServerModel);
        // A prototype value fixes the combo width from this text instead of measuring every item.
        m_destinationServerComboBox.setPrototypeDisplayValue("ABC DEF GHI JKL MNO PQR");
        m_sourceServerLabel = new JSLabel(SybaseStringBank.Source_Server7.getI18n());
        m_serverStateLabel = new JSLabel(SybaseStringBank.Server_State7.getI18n());

        m_restoreTypeLabel = new JSLabel(StringBank.RESTORE_TYPE_COLON_1.getI18n());
        m_restoreTimeLabel = new JSLabel(StringBank.RESTORE_TIME_1.getI18n());
        m_timeZoneLabel = new JSLabel(StringBank.TIME_ZONE_COLON_1.getI18n());
        m_recoveryTypeLabel = new JSLabel(StringBank.RECOVERY_TYPE_1.getI18n());
        m_databaseRestoreGroup = new ButtonGroup();
        m_databaseRestoreRb = new JRadioButton(SybaseStringBank.Database_Restore7.getI18n());

        m_pointInTimeCb = new JCheckBox(StringBank.POINT_IN_TIME_1.getI18n());
        // The panel's actionPerformed reacts to this box by enabling or disabling the time chooser
        // and time zone panel.
        m_pointInTimeCb.addActionListener(this);
        m_timeZonePanel = new TimeZonePanel(false);
        m_timeZonePanel.setBrowseTimeZone();

        m_databaseRecoveryGroup = new ButtonGroup();
        m_recoverRb = new JRadioButton(StringBank.RECOVER.getI18n());
        m_norecoverRb = new JRadioButton(StringBank.NO_RECOVER_1.getI18n());

        // Recover is the default; setRestoreOptionsValues later overrides it from the saved option
        // bits.
        m_recoverRb.setSelected(true);
        m_databaseRecoveryGroup.add(m_recoverRb);
        m_databaseRecoveryGroup.add(m_norecoverRb);
        m_unconditionalOverwriteCb = new JCheckBox(SybaseStringBank.ida_sybase_SybaseRestoreOptionPanel_key12.getI18n());
        m_createDevicesCb = new JCheckBox(SybaseStringBank.Create_Devices_if_not_exist.getI18n());
        m_stepbyStepRestoreCb = new JCheckBox(SybaseStringBank.Step15By15Step_Restore.getI18n());

        m_refreshButton = new JButton(StringBank.REFRESH.getI18n());
        m_refreshButton.addActionListener(this);
        m_sourceServerValueLabel = new JSLabel();
        m_serverStateValueLabel = new JSLabel();
        // Only one branch runs, so the other mode's fields stay null. Later code repeats this test
        // before touching m_timeChooser, m_scrollPane or m_databaseChainComboBox.
        if (m_multipleDatabaseRestore || m_restoreData.m_instanceRestore) {
            initMultipleDatabaseComponents();
        } else {
            initSingleDatabaseComponents();
        }
        // Blocks until the server's finished message arrives, then preselects the source server.
        populateDestinationServerComboBox(); //needs to be populated in both case
        // Source and destination client both start as the backup's own client. The destination
        // actually used is read from the combo in updateRestoreOptionData.
        arg.setDestinationClientID(m_restoreData.m_appIdItem.getClientId());
        arg.setSrcClientId(m_restoreData.m_appIdItem.getClientId());
    }

    /**
     * Each addRow call starts at the next free row. The three titled panels are added with
     * REMAINDER width, so each takes a full row of its own.
     */
    protected void addComponents() {
        JPanel node = new JPanel(new GridBagLayout());
        addRow(node, m_destinationServerLabel, m_destinationServerComboBox);
        addRow(node, m_sourceServerLabel, m_sourceServerValueLabel);
        if (m_multipleDatabaseRestore || m_restoreData.m_instanceRestore) {
            // In multi or instance mode the refresh button sits beside the server state. In single
            // mode it sits beside the database state instead.
            addRow(node, m_serverStateLabel, m_serverStateValueLabel, m_refreshButton);
            // For an instance restore the database list is created but not shown.
            if (!m_restoreData.m_instanceRestore) {
                addRow(node, m_databaseNameLabel, m_scrollPane);
            }
        } else {
            addRow(node, m_databaseNameLabel, m_databaseNameValueLabel);
            addRow(node, m_databaseStateLabel, m_databaseStateValueLabel, m_refreshButton);
        }


        node.add(getRestoreOptionsPanel(), Utilities.getConstraints(gridBagConstraints, -1, -1,
                GridBagConstraints.REMAINDER, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 10)));

        node.add(getRestoreTimePanel(), Utilities.getConstraints(gridBagConstraints, -1, -1,
                GridBagConstraints.REMAINDER, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 10)));

        node.add(getRecoverTypesPanel(), Utilities.getConstraints(gridBagConstraints, -1, -1,
                GridBagConstraints.REMAINDER, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 0)));

        setLayout(new BorderLayout());
        add(node, BorderLayout.NORTH);
    }

    /**
     * Places the recover and no-recover buttons side by side. A trailing empty label with width 0
     * (GridBagConstraints.REMAINDER) and weight 1 takes the spare width, so the buttons stay at
     * the left.
     */
    protected JPanel getRecoverTypesPanel() {
        JPanel panelNode = new JPanel(new GridBagLayout());
        panelNode.setBorder(new TitledBorder(SybaseStringBank.Recover_Types.getI18n()));

        panelNode.add(m_recoverRb, Utilities.getConstraints(gridBagConstraints, -1, -1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 10, 0)));
        panelNode.add(m_norecoverRb, Utilities.getConstraints(gridBagConstraints, -1, -1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 10, 0)));
        panelNode.add(new JSLabel(), Utilities.getConstraints(gridBagConstraints, -1, -1, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 0)));

        return panelNode;
    }

    /**
     * In multi or instance mode, create-devices ends the row (width 0, REMAINDER). In single mode
     * it takes one cell and step-by-step ends the row; step-by-step is added only in single mode.
     */
    protected JPanel getRestoreOptionsPanel() {
        JPanel panelNode = new JPanel(new GridBagLayout());
        panelNode.setBorder(new TitledBorder(StringBank.OPTIONS_1.getI18n()));

        panelNode.add(m_pointInTimeCb, Utilities.getConstraints(gridBagConstraints, -1, -1,
                1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 10, 10)));

        panelNode.add(m_createDevicesCb, Utilities.getConstraints(gridBagConstraints, -1, -1,
                (m_multipleDatabaseRestore || m_restoreData.m_instanceRestore) ? 0 : 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 10, 10)));

        if (!m_multipleDatabaseRestore && !m_restoreData.m_instanceRestore) {
            panelNode.add(m_stepbyStepRestoreCb, Utilities.getConstraints(gridBagConstraints, -1, -1,
                    0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 10, 10)));
        }

        return panelNode;
    }

    /**
     * Point-in-time can be toggled only in multi or instance mode. In single mode the time comes
     * from the selected chain, so the box is disabled.
     */
    protected JPanel getRestoreTimePanel() {
        JPanel panelNode = new JPanel(new GridBagLayout());
        panelNode.setBorder(new TitledBorder(SybaseStringBank.Restore_Time_and_Time_zone.getI18n()));

        if (m_multipleDatabaseRestore || m_restoreData.m_instanceRestore) {
            m_pointInTimeCb.setEnabled(true);
        } else {
            m_pointInTimeCb.setEnabled(false);
        }
        // In single mode with the box unselected, the holder shows the chain combo; in multi or
        // instance mode it shows the time chooser.
        if (m_pointInTimeCb.isSelected()) {
            setTimeComboHolderComponent(m_timeChooser);
        } else if (m_multipleDatabaseRestore || m_restoreData.m_instanceRestore) {
            setTimeComboHolderComponent(m_timeChooser);
        } else {
            setTimeComboHolderComponent(m_databaseChainComboBox);
        }
        // The time zone panel's own border is removed so it sits flush inside this titled panel.
        m_timeZonePanel.setBorder(null);
        addRow(panelNode, m_restoreTimeLabel, m_timeComboHolder);
        addRow(panelNode, m_timeZoneLabel, m_timeZonePanel);

        return panelNode;
    }

    /**
     * removeAll runs first so the holder never shows two components.
     */
    protected void setTimeComboHolderComponent(JComponent comp) {
        m_timeComboHolder.removeAll();
        m_timeComboHolder.add(comp);
    }

    /**
     * The source server label shows the instance name from the app id. The remaining values come
     * from the saved restore data.
     */
    public void setComponentValues() {
        m_sourceServerValueLabel.setText(m_restoreData.m_appIdItem.getInstanceIdNameItem().getName());
        setDatabaseChain();
        setRestoreOptionsValues();
        setRestoreTimeValues();
    }

    /**
     * Only multi or instance mode has a time chooser, so the saved from-time and time zone are
     * applied only there.
     */
    private void setRestoreTimeValues() {
        if (m_multipleDatabaseRestore || m_restoreData.m_instanceRestore) {
            m_timeChooser.setTime(m_restoreData.m_restoreFromTime);
            m_timeZonePanel.setBrowseTimeZone(m_restoreData.m_timeZone);
        }
    }

    /**
     * Maps option bits to controls: 2 is overwrite, 8 point in time, 0x20 recover and 0x40
     * no-recover. Extended option 0 is create-devices and 1 is step-by-step. For example,
     * m_options 0x2A (0x20|8|2) selects recover, point in time and overwrite.
     */
    private void setRestoreOptionsValues() {
        m_unconditionalOverwriteCb.setSelected(((m_restoreData.m_options & 2) == 2));
        m_pointInTimeCb.setSelected(((m_restoreData.m_options & 8) == 8));

        m_recoverRb.setSelected(((m_restoreData.m_options & 0x20) == 0x20));
        m_norecoverRb.setSelected(((m_restoreData.m_options & 0x40) == 0x40));

        m_createDevicesCb.setSelected(m_restoreData.isExtendedOptionExists(0));
        m_stepbyStepRestoreCb.setSelected(m_restoreData.isExtendedOptionExists(1));

        // The null check covers single mode, where no time chooser was created. The time controls
        // are then enabled only if point in time is selected.
        if (m_timeChooser != null && m_timeZonePanel != null) {
            m_timeChooser.setEnabled(m_pointInTimeCb.isSelected());
            m_timeZonePanel.setEnabled(m_pointInTimeCb.isSelected());
        }
    }

    /**
     * A saved chain is reselected only when one exists; otherwise the combo keeps its default
     * selection.
     */
    private void setDatabaseChain() {
        if (m_restoreData.m_selectedDatabaseChain != null) {
            m_databaseChainComboBox.setSelectedItem(m_restoreData.m_selectedDatabaseChain);
        }
    }

    /**
     * With no third component, the second one ends the row.
     */
    public void addRow(JPanel node, JComponent comp1, JComponent comp2) {
        addRow(node, comp1, comp2, null);
    }

    /**
     * The label takes one cell. The second component ends the row (width 0, REMAINDER) unless a
     * third is given; then the second takes one cell and the third ends the row. Both non-label
     * columns get horizontal weight 1. For example, (stateLabel, stateValue, refresh) puts all
     * three on one row.
     */
    public void addRow(JPanel node, JComponent comp1, JComponent comp2, JComponent comp3) {
        node.add(comp1, Utilities.getConstraints(gridBagConstraints, -1, -1, 1, 1,
                0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 10, 0)));

        node.add(comp2, Utilities.getConstraints(gridBagConstraints, -1, -1,
                comp3 == null ? 0 : 1, 1, 1, 0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                new Insets(10, 10, 10, 10)));
        if (comp3 != null) {
            node.add(comp3, Utilities.getConstraints(gridBagConstraints, -1, -1, 0, 1,
                    1, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 10, 10)));
        }
    }

    /**
     * Shows the databases three rows high. The time chooser is registered as a listener of
     * m_timeZonePanel, which initComponents must already have created before calling this.
     */
    private void initMultipleDatabaseComponents() {
        m_databaseNameLabel = new JSLabel(SybaseStringBank.Database_List7.getI18n());
        m_restoreDatabaseList = new SList(m_restoreData.m_databaseList);
        m_restoreDatabaseList.setVisibleRowCount(3);
        m_restoreDatabaseList.setPrototypeCellValue("ABC DEF GHI JKL MNO PQ");
        m_scrollPane = new JScrollPane(m_restoreDatabaseList);
        m_timeChooser = new TimeChooser(0);
        m_timeZonePanel.addTimZoneListener(m_timeChooser);
    }

    /**
     * Only the first database is shown. The chain combo is created and filled only when the list
     * is non-empty; otherwise it stays null.
     */
    private void initSingleDatabaseComponents() {
        m_databaseNameLabel = new JSLabel(StringBank.DATABASE_NAME_1.getI18n());
        m_databaseStateLabel = new JSLabel(StringBank.DATABASE_STATE_1.getI18n());

        m_databaseNameValueLabel = new JSLabel();
        m_databaseStateValueLabel = new JSLabel();

        if (m_restoreData.m_databaseList != null && m_restoreData.m_databaseList.size() > 0) {
            SybaseDatabase database = (SybaseDatabase) m_restoreData.m_databaseList.get(0);
            m_databaseNameValueLabel.setText(database.m_databaseId.getName());
            m_databaseStateValueLabel.setText(database.getStatusString());

            m_databaseChainComboBox = new SComboBox(m_dbChainModel);
            m_databaseChainComboBox.setPrototypeDisplayValue("ABC DEF GHI JKL MNO PQR STU VWX YZA BCD EFG HIJ");
            // Blocks until the chain reply has been received.
            populateDatabaseChain(database);
        }
    }

    /**
     * Synchronized because wait() needs this object's monitor. wait() releases it, so the
     * synchronized update() can add chain items and then call notify() on the finished message.
     * Items are copied into the model in reverse order of arrival.
     */
    public synchronized void populateDatabaseChain(SybaseDatabase database) {
        m_sourceDialog.setBusyCursor();
        try {
            SybaseGUIServer.instance(getContext()).getDatabaseChain(m_restoreData.m_appIdItem,
                    m_restoreData.m_restoreFromTime, m_restoreData.m_restoreRefTime,
                    m_restoreData.m_copyPrecedence, database, this);
            wait();
        } catch (Exception e) {
            e.printStackTrace();
        }

        for (int i = m_dbChainList.size() - 1; i >= 0; i--) {
            m_dbChainModel.addElement(m_dbChainList.get(i));
        }
        m_dbChainList.removeAllElements();
        m_dbChainList = null;
    }

    /**
     * Uses the same request-and-wait pattern. update() appends each destination entry to
     * m_destinationServerModel, and the source server is then preselected.
     */
    public synchronized void populateDestinationServerComboBox() {
        m_sourceDialog.setBusyCursor();
        try {
            SybaseGUIServer.instance(getContext()).getDestinationServers(m_restoreData.m_appIdItem,
                    m_restoreData.m_restoreFromTime, m_restoreData.m_restoreRefTime,
                    m_restoreData.m_copyPrecedence,
                    m_restoreData.m_appIdItem.getInstanceIdNameItem().getId(), this);
            wait();
        } catch (Exception e) {
            e.printStackTrace();
        }
        setSelectedDestinationServer();
    }

    /**
     * Selects the entry whose first id equals the backup's client id and whose second id equals
     * its instance id. For example, client 5 and instance 12 select the item (5, 12). With no
     * match the selection is unchanged; with several matches the last one wins.
     */
    public void setSelectedDestinationServer() {
        IdIdNameItem item;
        int totalElements = m_destinationServerModel.getSize();
        for (int i = 0; i < totalElements; i++) {
            item = (IdIdNameItem) m_destinationServerModel.getElementAt(i);
            if (m_restoreData.m_appIdItem.getClientId() == item.getFirstId()
                    && m_restoreData.m_appIdItem.getInstanceIdNameItem().getId() == item.getSecondId()) {
                m_destinationServerComboBox.setSelectedItem(item);
            }
        }
    }

    /**
     * Multi or instance mode always passes. Single mode needs a selected chain, and without one it
     * shows an error and returns false.
     */
    public boolean makeMin() {
        if (m_multipleDatabaseRestore || m_restoreData.m_instanceRestore) {
            return true;
        } else if (m_databaseChainComboBox.getSelectedItem() == null) {
            Utilities.showErrorMessage(m_sourceDialog, SybaseStringBank.You_need_to_select_at_least_one_database_chain6.getI18n());
            return false;
        }
        return true;
    }

    /**
     * Checks whether all user inputs are valid or not.
     *
     * @return true if and only if user inputs are valid.
     */
    @Override
    public boolean isUserInputValid() {
        return makeMin();
    }

    /**
     * Updates restore option data with user inputs.
     *
     */
    @Override
    public void updateRestoreOptionsWithUserInput() {
        updateRestoreOptionData();
    }

    /**
     * Options are rebuilt from zero, so any bit this panel does not represent is cleared in
     * m_options. For example, recover plus overwrite gives 0x20|2 = 0x22.
     */
    public void updateRestoreOptionData() {
        int options = 0;
        if (m_recoverRb.isSelected()) {
            options |= 0x20;
        } else if (m_norecoverRb.isSelected()) {
            options |= 0x40;
        }

        if (m_pointInTimeCb.isSelected()) {
            options |= 8;
        }
        if (m_unconditionalOverwriteCb.isSelected()) {
            options |= 2;
        }

        m_restoreData.setExtendedOption(0, m_createDevicesCb.isSelected());
        m_restoreData.setExtendedOption(1, m_stepbyStepRestoreCb.isSelected());

        m_restoreData.m_options = options;
        // Only single mode has a chain combo, so the chain is stored only there.
        if (!m_multipleDatabaseRestore && !m_restoreData.m_instanceRestore) {
            m_restoreData.m_selectedDatabaseChain = (DatabaseChainObject) m_databaseChainComboBox.getSelectedItem();
        }
        // getRestoreTime reads the chain combo or time chooser directly, so its result does not
        // depend on the chain stored just above.
        m_restoreData.m_restoreRefTime = getRestoreTime();

        // The combo holds (client id, instance id) pairs. Each id is wrapped in an IdNameItem with
        // an empty name. With no selection, the previous destination ids stay in place.
        IdIdNameItem item = (IdIdNameItem) m_destinationServerComboBox.getSelectedItem();
        if (item != null) {
            m_restoreData.m_destinationServerId = new IdNameItem(item.getSecondId(), UTF8String.emptyString);
            m_restoreData.m_destinationClientId = new IdNameItem(item.getFirstId(), UTF8String.emptyString);
        }
        m_restoreData.m_encryptionPass = arg.getEncryptionPass();
        // Device lists are pruned only after they were loaded and snapshotted by
        // populateDatabaseDevices.
        if (m_devicesLoaded) {
            updateDatabaseDevices();
        }
    }

    /**
     * Keeps only the devices the user changed. Each database and each of its devices is paired by
     * index with the snapshot, and a device whose logical and physical names both match (ignoring
     * case) is removed. For example, with (A, /d/a) unchanged and B moved from /d/b to /d/c, only
     * B remains. The snapshot must have the same databases and devices at the same indices.
     */
    public void updateDatabaseDevices() {
        if (m_restoreData.m_databaseList != null && m_restoreData.m_databaseList.size() > 0) {
            int totalDatabases = m_restoreData.m_databaseList.size();
            for (int i = 0; i < totalDatabases; i++) {
                SybaseDatabase newDatabase = (SybaseDatabase) m_restoreData.m_databaseList.get(i);
                SybaseDatabase origDatabase = (SybaseDatabase) m_origDevicesList.get(i);
                Vector deviceList = new Vector(); //this vector would contain the devices left unchanged
                for (int j = 0; j < newDatabase.m_devicesList.size(); j++) { //collecting devices matching the original copy
                    SybaseDatabaseDevice newDevice = (SybaseDatabaseDevice) newDatabase.m_devicesList.get(j);
                    SybaseDatabaseDevice origDevice = (SybaseDatabaseDevice) origDatabase.m_devicesList.get(j);
                    if (newDevice.m_deviceId.getName().equalsIgnoreCase(origDevice.m_deviceId.getName())
                            && newDevice.m_physicalName.equalsIgnoreCase(origDevice.m_physicalName)) {
                        deviceList.addElement(newDevice);
                    }
                }
                newDatabase.m_devicesList.removeAll(deviceList); //removing devices which were not changed
                deviceList.clear();
            }
        }
    }

    /**
     * Precedence is the point-in-time chooser first, then the selected chain's unix time in single
     * mode, and otherwise the stored reference time unchanged. Only the point-in-time path also
     * records m_pointInTime.
     */
    public int getRestoreTime() {
        int refTime = m_restoreData.m_restoreRefTime;

        if (m_pointInTimeCb.isSelected()) {
            refTime = m_timeChooser.getUnixTime();
            m_restoreData.m_pointInTime = refTime;
        } else if (!m_multipleDatabaseRestore && !m_restoreData.m_instanceRestore) { //if restoring multiple database don't populate chain list
            refTime = ((DatabaseChainObject) m_databaseChainComboBox.getSelectedItem()).m_unixTime;
        }
        return refTime;
    }

    /**
     * Invoked as a part of 'Run Immediately' action.
     *
     * @return true once the job has been submitted
     */
    @Override
    public boolean performAction() {
        m_restoreData.drivePoolId = arg.getDrivePoolID();
        m_restoreData.library = arg.getLibraryID();
        m_restoreData.m_mediaAgentId = arg.getMediaAgent();
        m_restoreData.m_copyPrecedence = arg.getCopyID();
        SybaseRstTask task = new SybaseRstTask();
        task.setRestoreOptionData(m_restoreData);
        task.setStartJobInSuspendedState(arg.isStartJobInSuspendedState());
        arg.setSybaseRestoreTask(task);
        arg.setSybaseRestoreData(m_restoreData);
        task.setAlertId(arg.getAlertId());
        task.sendTaskDetails = true;
        task.setJobRetryOptions(arg.getJobRetryOptions());
        task.setDescription(arg.getDescription());
        task.submit();
        // A static flag on RestoreOptionDialog, so it is shared by every instance of that dialog.
        RestoreOptionDialog.isReadyToDispose = true; //to close dialog
        return true;
    }

    @Override
    /**
     * Invoked as a part of 'Run Immediately' action.
     *
     * @return true once the job has been submitted
     */
    public boolean submitRunImmediatelyJob(JDialog parent) {
        return performAction();
    }

    /**
     * Invoked as a part of 'Schedule' action.
     *
     * @return true once the schedule dialog has been queued
     */
    @Override
    public boolean submitScheduleJob(final JDialog owner) {
        // The user's choices are written into the data first, so the task built below carries
        // them.
        updateRestoreOptionsWithUserInput();

        m_restoreData.drivePoolId = arg.getDrivePoolID();
        m_restoreData.library = arg.getLibraryID();
        m_restoreData.m_mediaAgentId = arg.getMediaAgent();
        m_restoreData.m_copyPrecedence = arg.getCopyID();

        final SybaseRstTask restoreTask = new SybaseRstTask();
        restoreTask.setRestoreOptionData(m_restoreData);
        restoreTask.setStartJobInSuspendedState(arg.isStartJobInSuspendedState());
        arg.setSybaseRestoreTask(restoreTask);
        arg.setSybaseRestoreData(m_restoreData);
        restoreTask.sendTaskDetails = true;
        // Dialog creation is handed to ThreadPoolManager as a Runnable, and this method returns
        // true without waiting for the schedule dialog.
        ThreadPoolManager.runJobInSharedInstance(new Runnable() {

            @Override
            public void run() {
                new telnerex.oldschedule.ScheduleDetailDialog(restoreTask, owner).setVisible(true);
            }
        });
        return true;
    }

    /**
     * Invoked as a part of 'Save As Script' action.
     *
     * @return always false
     */
    @Override
    public boolean submitSaveAsScriptJob(JDialog parent) {
        return false;
    }

    /**
     * Loads devices once; later calls return at once because m_devicesLoaded is already set.
     * Device items reach update() and attach to the database named by the most recent database
     * item. After the reply a snapshot is taken for later comparison.
     */
    public synchronized void populateDatabaseDevices() {
        if (m_devicesLoaded) {
            return;
        } else {
            m_sourceDialog.setBusyCursor();
            try {
                SybaseGUIServer.instance(getContext()).getDatabaseDevices(m_restoreData.m_appIdItem,
                        m_restoreData.m_restoreFromTime, m_restoreData.m_restoreRefTime,
                        m_restoreData.m_copyPrecedence, m_restoreData.m_databaseList, this);
                wait();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        m_devicesLoaded = true;
        makeCopyOfDatabaseList();
    }

    /**
     * Stores getCopy() of each database in list order, so snapshot indices match m_databaseList
     * for updateDatabaseDevices. A null or empty list leaves an empty snapshot.
     */
    public void makeCopyOfDatabaseList() {
        m_origDevicesList = new Vector();
        if (m_restoreData.m_databaseList != null && m_restoreData.m_databaseList.size() > 0) {
            int listSize = m_restoreData.m_databaseList.size();
            for (int i = 0; i < listSize; i++) {
                SybaseDatabase newDatabase = (SybaseDatabase) m_restoreData.m_databaseList.get(i);
                m_origDevicesList.addElement(newDatabase.getCopy());
            }
        }
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        if (source == m_pointInTimeCb) {
            m_timeChooser.setEnabled(m_pointInTimeCb.isSelected());
            m_timeZonePanel.setEnabled(m_pointInTimeCb.isSelected());
        } else if (source == m_refreshButton) {
            refreshStateAction();
        }
    }

    /**
     * Passes a null database in multi or instance mode and the first database in single mode.
     * Unlike the populate methods it does not wait; the state item in update() sets the label, and
     * the finished message restores the cursor.
     */
    public void refreshStateAction() {
        SybaseDatabase database = null;
        if (!m_multipleDatabaseRestore && !m_restoreData.m_instanceRestore) {
            database = (SybaseDatabase) m_restoreData.m_databaseList.get(0);
        }
        m_sourceDialog.setBusyCursor();
        try {
            SybaseGUIServer.instance(getContext()).getDatabaseStatus(m_restoreData.m_appIdItem,
                    database, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public synchronized void update(Observable ob, Object notification) {
        GUIMessageIterator guiMessIt = (GUIMessageIterator) notification;
        if (guiMessIt.getSubType() != 180) {
            return;
        }

        switch (guiMessIt.getType()) {
            case 9: //item data from the server
                try {
                    // Remembered across items so that following device items attach to the
                    // database most recently received.
                    SybaseDatabase currentDB = null;  //for associating device with database
                    int itemType = -1;
                    int size;
                    while (guiMessIt.next()) {
                        itemType = guiMessIt.getItemType();
                        size = guiMessIt.getItemSize();
                        Object args[] = {
                            "Item Type = " + itemType + " Size = " + size
                        };
                        Logger.instance().println(args);

                        // Operation items are read and logged only.
                        if (itemType == 4001) {
                            int op = guiMessIt.readInt();
                            Object args2[] = {
                                "OPERATION_ITEM = ", op
                            };
                            Logger.instance().println(args2);
                            continue;
                        }

                        // During an instance restore, database items build m_databaseList,
                        // creating it on first use; otherwise they only set currentDB.
                        if (itemType == 14022) {
                            currentDB = guiMessIt.getSybaseDatabase();
                            if (m_restoreData.m_instanceRestore) {
                                if (m_restoreData.m_databaseList == null) {
                                    m_restoreData.m_databaseList = new Vector();
                                }
                                m_restoreData.m_databaseList.addElement(currentDB);
                            }
                            Object args2[] = {
                                "SYBASE_DATABASE_ITEM"
                                + " = " + currentDB
                            };
                            Logger.instance().println(args2);
                            continue;
                        }

                        // Chain items are buffered in m_dbChainList until populateDatabaseChain
                        // moves them into the combo model.
                        if (itemType == 14025) {
                            DatabaseChainObject chainItem = guiMessIt.getSybaseDatabaseChain();
                            Object args2[] = {
                                "SYBASE_DB_CHAIN_ITEM = " + chainItem.m_logId.getName()
                            };
                            Logger.instance().println(args2);
                            m_dbChainList.addElement(chainItem);
                            continue;
                        }

                        // The device is tied to the matching database in the restore data by id;
                        // it gets a copy of that database's id and its system-database flag.
                        if (itemType == 14023) {
                            SybaseDatabaseDevice deviceItem = guiMessIt.getSybaseDatabaseDevice();
                            SybaseDatabase userDatabase = m_restoreData.getDatabaseFromList(currentDB.m_databaseId.getId());
                            deviceItem.m_databaseId = userDatabase.m_databaseId.copy();
                            deviceItem.m_isSystemDatabase = userDatabase.isSystemDatabase();
                            Object args2[] = {
                                "SYBASE_DB_DEVICE_ITEM = " + deviceItem.getStringFormat()
                            };
                            Logger.instance().println(args2);
                            userDatabase.addDatabaseDevice(deviceItem);
                            continue;
                        }

                        // Destination entries go straight into the combo model in arrival order.
                        if (itemType == 14024) {
                            IdIdNameItem item = guiMessIt.getIdIdNameItem();
                            Object args2[] = {
                                "SYBASE_DEST_INST_ITEM "
                                + "Id 1 = " + item.getFirstId()
                                + " Id 2 = " + item.getSecondId()
                                + " Name = " + item.getName()
                            };
                            Logger.instance().println(args2);
                            m_destinationServerModel.addElement(item);
                            continue;
                        }

                        // Single mode shows the state text as the database state; multi or
                        // instance mode shows it as the server state.
                        if (itemType == 14026) {
                            IdNameItem item = guiMessIt.getIdNameItem();
                            if (!m_multipleDatabaseRestore && !m_restoreData.m_instanceRestore) {
                                m_databaseStateValueLabel.setText(item.getName());
                            } else {
                                m_serverStateValueLabel.setText(item.getName());
                            }
                            continue;
                        }

                        Object args2[] = {
                            "Unrecognized item = " + itemType
                        };
                        Logger.instance().println(args2);
                        guiMessIt.discard();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;

            // Clears progress and status, wakes the thread waiting in a populate method, and
            // restores the cursor. After a refresh no thread is waiting.
            case 8: //request finished
                RuntimeContext.instance().setProgress(0);
                RuntimeContext.instance().resetStatusMessage();
                notify();
                m_sourceDialog.resetCursor();
                break;
        }
    }

    @Override
    public void collectGarbage() {
        System.out.println("Disposing .............................." + getClass());
        try {
            Field[] field = getClass().getDeclaredFields();
            for (int i = 0; i < field.length; i++) {
                if (!field[i].getType().isPrimitive()) {
                    field[i].set(this, null);
                }
            }
        } catch (Exception ex) {
        }
        super.collectGarbage();
    }

    /**
     * Returns the summary text used for the options; no summary of the
     * recovery options is built.
     *
     * @return the "summary not set" text.
     */
    @Override
    public String getOptionsSummmary(boolean html) {
        return StringBank.SUMMARY_NOT_SET.getI18n();
    }
}
