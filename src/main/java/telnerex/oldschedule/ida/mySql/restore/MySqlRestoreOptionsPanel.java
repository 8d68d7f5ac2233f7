/*
 * Builds the Swing panel that gathers MySQL restore options in the older schedule dialogs and
 * turns them into a MySqlRstTask. The constructor runs in a fixed order: it takes the restore data
 * from the argument, seeds a RestoreOptionsItem, sets the multiple-database flag, then builds,
 * lays out and fills the components. createMyRstTask first copies checkbox states into an option
 * bit mask, along with the restore time and the chosen destination, into the shared
 * MySqlRestoreOptionData. It then wraps that data in a task, which a ScheduleDetailDialog
 * schedules or saves as a script on a pooled thread. performAction builds and submits a task from
 * the data as it stands, and every layout call reuses one shared GridBagConstraints.
 */
package telnerex.oldschedule.ida.mySql.restore;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.SList;
import telnerex.cte.component.SortedComboBoxModel;
import telnerex.cte.component.calender.TimeChooser;
import telnerex.cte.component.calender.TimeZonePanel;
import telnerex.cte.net.IdIdNameItem;
import telnerex.cte.util.UTF8String;
import telnerex.dialog.PDialog;
import telnerex.ida.mySql.MySqlDatabase;
import telnerex.ida.mySql.MySqlRestoreOptionData;
import telnerex.ida.mySql.MySqlRstTask;
import telnerex.ida.mySql.MySqlStringBank;
import telnerex.net.IdIdNameIdNameItem;
import telnerex.net.IdNameItem;
import telnerex.net.RestoreOptionsItem;
import telnerex.oldschedule.ScheduleDetailDialog;
import telnerex.oldschedule.ida.common.restore.FileSystemRestoreOptionsPanel;
import telnerex.oldschedule.ida.common.restore.RestoreOptionDialog;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;
import telnerex.sys.ThreadPoolManager;
import telnerex.treenode.ClientsNode;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Field;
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
 * Restore options page for MySQL; the surrounding dialog drives it through the validation, update
 * and submit overrides below.
 */
public class MySqlRestoreOptionsPanel extends FileSystemRestoreOptionsPanel
		implements ActionListener {

	/**
	 * True only when the restore data has a database list with more than one entry, for example
	 * two databases gives true and one or null gives false; together with m_instanceRestore it
	 * selects the list layout over the single-database labels.
	 */
	boolean m_multipleDatabaseRestore = false;

	/**
	 * Passed into every Utilities.getConstraints call in this panel, so each add takes its
	 * settings from the arguments of that call.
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
	SortedComboBoxModel m_dbChainModel = new SortedComboBoxModel();

	SortedComboBoxModel m_destinationServerModel = new SortedComboBoxModel();
	Vector m_dbChainList = new Vector();

	ButtonGroup m_databaseRestoreGroup;
	JRadioButton m_databaseRestoreRb;

	/**
	 * initComponents replaces this instance with a new checkbox before any layout, and only the
	 * replacement gets this panel as its action listener.
	 */
	JCheckBox m_pointInTimeCb = new JCheckBox(StringBank.POINT_IN_TIME_1.getI18n());

	SComboBox m_databaseChainComboBox;

	TimeChooser m_timeChooser;
	TimeZonePanel m_timeZonePanel;
	/**
	 * Left-aligned flow with no gaps that holds the single time component placed by
	 * setTimeComboHolderComponent.
	 */
	JPanel m_timeComboHolder = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
	/**
	 * Created selected and disabled, so the user cannot clear it, and updateRestoreOptionData adds
	 * the 0x20 bit while it stays selected.
	 */
	JCheckBox m_recoverChk;
	JCheckBox m_norecoverRb;

	JCheckBox m_unconditionalOverwriteCb;

	JButton m_refreshButton;

	MySqlRestoreOptionData m_restoreData;

	MySqlRestoreOptionDialog m_sourceDialog;

	/**
	 * Gates updateDatabaseDevices; while false, updateRestoreOptionData leaves the device lists
	 * untouched.
	 */
	boolean m_devicesLoaded = false;

	/**
	 * Per-database copies made by makeCopyOfDatabaseList; updateDatabaseDevices reads it by the
	 * same index as the live list.
	 */
	Vector m_origDevicesList = null;

	/**
	 * The restore argument must carry restore data with an m_appIdItem, because
	 * initalizeRestoreOptions and initComponents dereference both without checks.
	 */
	public MySqlRestoreOptionsPanel(PDialog restoreDialog, RestoreOptionsArgument restoreArg) {
		super(restoreArg);
		m_restoreData = arg.getMySqlRestoreData();
		m_sourceDialog = (MySqlRestoreOptionDialog) restoreDialog;
		initalizeRestoreOptions();
		// Must be set before initComponents and addComponents, which both branch on it to choose
		// between the list layout and the single-database layout.
		m_multipleDatabaseRestore = (m_restoreData != null)
				&& (m_restoreData.m_databaseList != null)
				&& (m_restoreData.m_databaseList.size() > 1);

		initComponents();
		addComponents();
		setComponentValues();

	}

	/**
	 * Fills a RestoreOptionsItem with the source client, application type, instance, backup set
	 * and copy precedence from the restore data, zeroes option, refTime and fromTime, and stores
	 * it in the argument.
	 */
	private void initalizeRestoreOptions() {
		RestoreOptionsItem optionItem = new RestoreOptionsItem(getContext());
		optionItem.srcClientId = arg.getMySqlRestoreData().m_appIdItem.getClientId();
		optionItem.appTypeId = arg.getMySqlRestoreData().m_appIdItem.getApplicationId();
		optionItem.instanceId = arg.getMySqlRestoreData().m_appIdItem.getInstanceId();
		optionItem.backupSetId = arg.getMySqlRestoreData().m_appIdItem.getBackupsetId();
		optionItem.option = 0;
		optionItem.refTime = 0;
		optionItem.fromTime = 0;
		optionItem.copyPrecedence = arg.getMySqlRestoreData().m_copyPrecedence;
		arg.setRestoreOptionsItem(optionItem);
	}

	private void initComponents() {
		m_destinationServerLabel = new JSLabel(MySqlStringBank.Destination_Server7.getI18n());
		m_destinationServerComboBox = new SComboBox(m_destinationServerModel);
		// The prototype text sets the combo's preferred width from this long string rather than
		// from the entries it holds.
		m_destinationServerComboBox.setPrototypeDisplayValue("ABC DEF GHI JKL MNO PQR STU VWX XYZ ABC DEF GHI JKL MNO ABC DEF GHI JKL MNO PQR STU VWX XYZ ABC DEF GHI JKL MNO");

		m_sourceServerLabel = new JSLabel(MySqlStringBank.Source_Server7.getI18n());

		m_serverStateLabel = new JSLabel(MySqlStringBank.Server_State7.getI18n());
		m_restoreTypeLabel = new JSLabel(StringBank.RESTORE_TYPE_COLON_1.getI18n());
		m_restoreTimeLabel = new JSLabel(StringBank.RESTORE_TIME_1.getI18n());
		m_timeZoneLabel = new JSLabel(StringBank.TIME_ZONE_COLON_1.getI18n());
		m_recoveryTypeLabel = new JSLabel(StringBank.RECOVERY_TYPE_1.getI18n());

		m_databaseRestoreGroup = new ButtonGroup();

		m_databaseRestoreRb = new JRadioButton(MySqlStringBank.Database_Restore7.getI18n());

		m_pointInTimeCb = new JCheckBox(StringBank.POINT_IN_TIME_1.getI18n());
		m_pointInTimeCb.addActionListener(this);

		// Created before the branch below because both init methods register their new TimeChooser
		// as a listener on this panel.
		m_timeZonePanel = new TimeZonePanel(false);
		m_timeZonePanel.setBrowseTimeZone();

		m_recoverChk = new JCheckBox(StringBank.RECOVER.getI18n());
		m_recoverChk.setSelected(true);
		m_recoverChk.setEnabled(false);

		m_unconditionalOverwriteCb = new JCheckBox(MySqlStringBank.ida_sybase_SybaseRestoreOptionPanel_key12.getI18n());
		m_refreshButton = new JButton(StringBank.REFRESH.getI18n());
		m_refreshButton.addActionListener(this);

		m_sourceServerValueLabel = new JSLabel();
		m_serverStateValueLabel = new JSLabel();

		// Multiple-database and instance restores get a scrolling database list; otherwise labels
		// show the first database. Both paths create m_timeChooser.
		if (m_multipleDatabaseRestore
				|| m_restoreData.m_instanceRestore) {
			initMultipleDatabaseComponents();
		} else {
			initSingleDatabaseComponents();
		}

		// Runs after the branch so the destination model is filled before addComponents places the
		// combo.
		populateDestinationServerComboBox();

		// Destination and source client start as the source client; updateRestoreOptionData later
		// writes the combo's selection into the restore data instead.
		arg.setDestinationClientID(m_restoreData.m_appIdItem.getClientId());
		arg.setSrcClientId(m_restoreData.m_appIdItem.getClientId());

	}

	/**
	 * Lays out the rows, then stacks the options, time and recover panels below them. In list mode
	 * the database list row is added only for non-instance restores, and the refresh button sits
	 * on the state row in both modes.
	 */
	protected void addComponents() {

		JPanel restoreDetailPanel = new JPanel(new GridBagLayout());

		addRow(restoreDetailPanel, m_destinationServerLabel, m_destinationServerComboBox);

		addRow(restoreDetailPanel, m_sourceServerLabel, m_sourceServerValueLabel);
		if (m_multipleDatabaseRestore
				|| m_restoreData.m_instanceRestore) {
			addRow(restoreDetailPanel, m_serverStateLabel, m_serverStateValueLabel, m_refreshButton);
			if (!m_restoreData.m_instanceRestore) {
				addRow(restoreDetailPanel, m_databaseNameLabel, m_scrollPane);
			}

		} else {
			addRow(restoreDetailPanel, m_databaseNameLabel, m_databaseNameValueLabel);
			addRow(restoreDetailPanel, m_databaseStateLabel, m_databaseStateValueLabel, m_refreshButton);
		}

		// 0 equals GridBagConstraints.REMAINDER and sits in the same position addRow uses to end a
		// row, so each sub-panel takes a line of its own.
		restoreDetailPanel.add(getRestoreOptionsPanel(), Utilities.getConstraints(gridBagConstraints,
				GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 0, 0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 10)));
		restoreDetailPanel.add(getRestoreTimePanel(), Utilities.getConstraints(gridBagConstraints,
				GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 0, 0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 10)));
		restoreDetailPanel.add(getRecoverTypesPanel(), Utilities.getConstraints(gridBagConstraints,
				GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 0, 0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 0)));

		this.setLayout(new BorderLayout());
		this.add(restoreDetailPanel, BorderLayout.NORTH);

	}

	/**
	 * The empty label after the checkbox has weightx 1.0 and takes the spare width, which keeps
	 * the recover checkbox at the left edge.
	 */
	protected JPanel getRecoverTypesPanel() {
		JPanel recoverPanel = new JPanel(new GridBagLayout());
		recoverPanel.add(m_recoverChk,
				Utilities.getConstraints(gridBagConstraints,
						GridBagConstraints.RELATIVE,
						GridBagConstraints.RELATIVE, 1, 1,
						0, 0, GridBagConstraints.WEST,
						GridBagConstraints.NONE,
						new Insets(10, 10, 10, 0)));

		recoverPanel.add(new JSLabel(),
				Utilities.getConstraints(gridBagConstraints,
						GridBagConstraints.RELATIVE,
						GridBagConstraints.RELATIVE, 0, 1,
						1.0, 0, GridBagConstraints.WEST,
						GridBagConstraints.NONE,
						new Insets(10, 10, 0, 0)));
		return recoverPanel;
	}

	/**
	 * Puts the point-in-time checkbox and the overwrite checkbox on one row, with the second one
	 * ending it.
	 */
	protected JPanel getRestoreOptionsPanel() {
		JPanel pointinTimePanel = new JPanel(new GridBagLayout());
		pointinTimePanel.add(m_pointInTimeCb,
				Utilities.getConstraints(gridBagConstraints,
						GridBagConstraints.RELATIVE,
						GridBagConstraints.RELATIVE, 1, 1,
						0, 0, GridBagConstraints.WEST,
						GridBagConstraints.NONE,
						new Insets(10, 10, 10, 10)));
		pointinTimePanel.add(m_unconditionalOverwriteCb,
				Utilities.getConstraints(gridBagConstraints,
						GridBagConstraints.RELATIVE,
						GridBagConstraints.RELATIVE, 0, 1,
						0, 0, GridBagConstraints.WEST,
						GridBagConstraints.NONE,
						new Insets(10, 10, 10, 10)));
		return pointinTimePanel;
	}

	/**
	 * Depends on m_timeChooser, which initComponents creates, so it must run after initComponents.
	 * The time zone panel's own border is cleared because the titled border here frames both rows.
	 */
	protected JPanel getRestoreTimePanel() {
		JPanel restoreTimePanel = new JPanel(new GridBagLayout());
		restoreTimePanel.setBorder(new TitledBorder(MySqlStringBank.Restore_Time_and_Time_zone.getI18n()));
		if (m_pointInTimeCb.isSelected()) {
			setTimeComboHolderComponent(m_timeChooser);
		} else {
			setTimeComboHolderComponent(m_timeChooser);
		}
		m_timeZonePanel.setBorder(null);
		addRow(restoreTimePanel, m_restoreTimeLabel, m_timeComboHolder);
		addRow(restoreTimePanel, m_timeZoneLabel, m_timeZonePanel);
		return restoreTimePanel;
	}

	protected void setTimeComboHolderComponent(JComponent timeComboPanel) {
		// Clearing first keeps exactly one component in the holder.
		m_timeComboHolder.removeAll();
		m_timeComboHolder.add(timeComboPanel);
	}

	/**
	 * Called after addComponents; loads the source server name, the checkbox states and the time
	 * values from the restore data.
	 */
	public void setComponentValues() {
		m_sourceServerValueLabel.setText(m_restoreData.m_appIdItem.getInstanceIdNameItem().getName());
		setRestoreOptionsValues();
		setRestoreTimeValues();
	}

	private void setRestoreTimeValues() {
		m_timeChooser.setTime(m_restoreData.m_restoreFromTime);
		m_timeZonePanel.setBrowseTimeZone(m_restoreData.m_timeZone);
	}

	/**
	 * For example, m_options of 10 (8 | 2) checks both boxes and enables the time chooser and the
	 * time zone panel; 2 alone checks only the overwrite box and disables both time controls.
	 */
	private void setRestoreOptionsValues() {
		// option bits: 2 = unconditional overwrite, 8 = point in time
		m_unconditionalOverwriteCb.setSelected((m_restoreData.m_options & 2) == 2);
		m_pointInTimeCb.setSelected((m_restoreData.m_options & 8) == 8);

		// Guards against time components that have not been created yet.
		if (m_timeChooser != null && m_timeZonePanel != null) {
			m_timeChooser.setEnabled(m_pointInTimeCb.isSelected());
			m_timeZonePanel.setEnabled(m_pointInTimeCb.isSelected());
		}
	}

	private void setDatabaseChain() {

	}

	/**
	 * A null button makes the field end the row.
	 */
	public void addRow(JPanel panel, JComponent label, JComponent textField) {
		addRow(panel, label, textField, null);
	}

	/**
	 * The label takes one cell. The field ends the row when no button follows, otherwise it takes
	 * one cell and the button ends the row with weightx 1.0. For example, a state row with refresh
	 * places the label, value and button on one line.
	 */
	public void addRow(JPanel panel, JComponent label,
			JComponent textField, JComponent button) {
		panel.add(label,
				Utilities.getConstraints(gridBagConstraints,
						GridBagConstraints.RELATIVE,
						GridBagConstraints.RELATIVE, 1, 1,
						0, 0, GridBagConstraints.WEST,
						GridBagConstraints.NONE,
						new Insets(10, 10, 10, 0)));

		panel.add(textField,
				Utilities.getConstraints(gridBagConstraints,
						GridBagConstraints.RELATIVE,
						GridBagConstraints.RELATIVE,
						((button == null) ? 0 : 1), 1,
						1.0, 0, GridBagConstraints.WEST,
						GridBagConstraints.NONE,
						new Insets(10, 10, 10, 10)));

		if (button != null) {
			panel.add(button,
					Utilities.getConstraints(gridBagConstraints,
							GridBagConstraints.RELATIVE,
							GridBagConstraints.RELATIVE, 0, 1,
							1.0, 0, GridBagConstraints.WEST,
							GridBagConstraints.NONE,
							new Insets(10, 10, 10, 10)));
		}
	}

	/**
	 * Shows three list rows, with the prototype cell fixing the width, inside a scroll pane, and
	 * registers the new time chooser with the time zone panel.
	 */
	private void initMultipleDatabaseComponents() {

		m_databaseNameLabel = new JSLabel(MySqlStringBank.Database_List7.getI18n());

		m_restoreDatabaseList = new SList(m_restoreData.m_databaseList);
		m_restoreDatabaseList.setVisibleRowCount(3);
		m_restoreDatabaseList.setPrototypeCellValue("ABC DEF GHI JKL MNO PQ");
		m_scrollPane = new JScrollPane(m_restoreDatabaseList);

		m_timeChooser = new TimeChooser(0);
		m_timeZonePanel.addTimZoneListener(m_timeChooser);
	}

	/**
	 * Only the first database's name is shown. A null or empty list leaves the name label blank
	 * and the chain combo unset.
	 */
	private void initSingleDatabaseComponents() {

		m_databaseNameLabel = new JSLabel(StringBank.DATABASE_NAME_1.getI18n());
		m_databaseStateLabel = new JSLabel(StringBank.DATABASE_STATE_1.getI18n());

		m_databaseNameValueLabel = new JSLabel();
		m_databaseStateValueLabel = new JSLabel();

		if (m_restoreData.m_databaseList != null && m_restoreData.m_databaseList.size() > 0) {
			MySqlDatabase database = (MySqlDatabase) m_restoreData.m_databaseList.get(0);
			m_databaseNameValueLabel.setText(database.m_databaseId.getName());
			m_databaseChainComboBox = new SComboBox(m_dbChainModel);
			m_databaseChainComboBox.setPrototypeDisplayValue("ABC DEF GHI JKL MNO PQR STU VWX YZA BCD EFG HIJ");

		}
		m_timeChooser = new TimeChooser(0);
		m_timeZonePanel.addTimZoneListener(m_timeChooser);
	}

	/**
	 * Filled by populateDestinationServerComboBox; setSelectedDestinationServer casts each entry
	 * to IdIdNameIdNameItem.
	 */
	protected Vector clientServerNameList = new Vector();

	/**
	 * Fetches the restore-capable clients for the argument's application type and source client,
	 * then appends them to the destination model.
	 */
	public synchronized void populateDestinationServerComboBox() {
		clientServerNameList = ClientsNode.instance(getContext())
				.getMySQlRestoreClients(arg.getAppTypeId(),
						arg.getSrcClientID(), null);
		System.out.println("abc");
		setSelectedDestinationServer();
	}

	/**
	 * Turns each client entry into an IdIdNameItem built from id2, id3 and its display text.
	 * updateRestoreOptionData reads those ids back as the destination client and destination
	 * server.
	 */
	public void setSelectedDestinationServer() {
		for (int i = 0; i < this.clientServerNameList.size(); i++) {
			IdIdNameIdNameItem element = (IdIdNameIdNameItem) clientServerNameList.get(i);
			int id2 = element.id2;
			int id3 = element.id3;
			String clientInstanceName = element.toString();
			IdIdNameItem idItem = new IdIdNameItem(id2, id3, clientInstanceName);
			m_destinationServerModel.addElement(idItem);
		}
	}

	public boolean makeMin() {
		return true;
	}

	/**
	 * makeMin returns true, so validation accepts any input on this page.
	 */
	@Override
	public boolean isUserInputValid() {
		return makeMin();
	}

	@Override
	public void updateRestoreOptionsWithUserInput() {
		updateRestoreOptionData();
	}

	/**
	 * Rebuilds the mask from zero on each call and replaces m_options. For example, recover plus
	 * point in time without overwrite gives 0x20 | 8 = 40.
	 */
	public void updateRestoreOptionData() {

		int options = 0;

		// recover
		if (m_recoverChk.isSelected()) {
			options |= 0x20;
		}

		// point in time
		if (m_pointInTimeCb.isSelected()) {
			options |= 8;
		}

		// unconditional overwrite
		if (m_unconditionalOverwriteCb.isSelected()) {
			options |= 2;
		}

		m_restoreData.m_options = options;

		if (m_multipleDatabaseRestore
				|| m_restoreData.m_instanceRestore) {

		}

		// Uses the chooser's time when point in time is checked; otherwise the stored reference
		// time is kept.
		m_restoreData.m_restoreRefTime = getRestoreTime();

		IdIdNameItem destinationServerItem;
		// With no selection, the earlier destination ids stay as they were.
		if ((destinationServerItem = (IdIdNameItem) m_destinationServerComboBox.getSelectedItem()) != null) {

			// Only ids are carried; both names are left as empty strings.
			m_restoreData.m_destinationServerId = new IdNameItem(destinationServerItem.getSecondId(), UTF8String.emptyString);
			m_restoreData.m_destinationClientId = new IdNameItem(destinationServerItem.getFirstId(), UTF8String.emptyString);
		}

		m_restoreData.m_encryptionPass = arg.getEncryptionPass();
		
		if (m_devicesLoaded) {
			updateDatabaseDevices();
		}
	}

	/**
	 * Pairs each database with the copy at the same index in m_origDevicesList.
	 * makeCopyOfDatabaseList must have run on a list of at least equal length, or Vector.get
	 * throws ArrayIndexOutOfBoundsException. Entries gathered in unSelectedFldList are removed
	 * from that database's devices.
	 */
	public void updateDatabaseDevices() {
		if (m_restoreData.m_databaseList != null
				&& m_restoreData.m_databaseList.size() > 0) {

			int dbCount = m_restoreData.m_databaseList.size();

			for (int index = 0; index < dbCount; index++) {
				MySqlDatabase mySybDatabase = (MySqlDatabase) m_restoreData.m_databaseList.get(index);
				MySqlDatabase mySybOrigDb = (MySqlDatabase) m_origDevicesList.get(index);
				Vector unSelectedFldList = new Vector();
				for (int i = 0; i < mySybDatabase.m_devicesList.size(); i++) {
				}
				mySybDatabase.m_devicesList.removeAll(unSelectedFldList);
				unSelectedFldList.clear();
			}
		}

	}

	/**
	 * Starts from the stored reference time. When point in time is checked, it returns the
	 * chooser's Unix time and also records it as m_pointInTime.
	 */
	public int getRestoreTime() {
		int restoreTime = m_restoreData.m_restoreRefTime;

		if (m_pointInTimeCb.isSelected()) {
			restoreTime = m_timeChooser.getUnixTime();
			m_restoreData.m_pointInTime = restoreTime;
		} else if (m_multipleDatabaseRestore
				|| m_restoreData.m_instanceRestore) {

		} else {

		}

		return restoreTime;

	}

	/**
	 * Copies drive pool, library, media agent and copy precedence from the argument, builds the
	 * task, stores the task and data back into the argument, adds alert and retry options,
	 * submits, then marks the dialog ready to close. It does not read the UI itself.
	 */
	@Override
	public boolean performAction() {

		m_restoreData.drivePoolId = arg.getDrivePoolID();
		m_restoreData.library = arg.getLibraryID();
		m_restoreData.m_mediaAgentId = arg.getMediaAgent();
		m_restoreData.m_copyPrecedence = arg.getCopyID();
		MySqlRstTask newTask = new MySqlRstTask();
		newTask.setRestoreOptionData(m_restoreData);
		newTask.setStartJobInSuspendedState(arg.isStartJobInSuspendedState());
		arg.setMySqlRestoreTask(newTask);
		arg.setMySqlRestoreData(m_restoreData);
		newTask.setAlertId(arg.getAlertId());
		newTask.sendTaskDetails = true;		
		newTask.setJobRetryOptions(arg.getJobRetryOptions());
		newTask.submit();
		// A static flag on RestoreOptionDialog, so it applies to that class rather than to one
		// dialog.
		RestoreOptionDialog.isReadyToDispose = true;

		return true;
	}

	@Override
	public boolean submitRunImmediatelyJob(JDialog owner) {
		return performAction();
	}

	/**
	 * Reads the UI through updateRestoreOptionsWithUserInput first, then does the same copying as
	 * performAction, but sets no alert or retry options and does not submit.
	 */
	public MySqlRstTask createMyRstTask() {
		// copy GUI components values into restore arg
		updateRestoreOptionsWithUserInput();

		m_restoreData.drivePoolId = arg.getDrivePoolID();
		m_restoreData.library = arg.getLibraryID();
		m_restoreData.m_mediaAgentId = arg.getMediaAgent();
		m_restoreData.m_copyPrecedence = arg.getCopyID();
		MySqlRstTask newTask = new MySqlRstTask();

		// copy the restoreoptiondata
		newTask.setRestoreOptionData(m_restoreData);
		newTask.setStartJobInSuspendedState(arg.isStartJobInSuspendedState());

		// Set the created task in arg as well
		arg.setMySqlRestoreTask(newTask);

		arg.setMySqlRestoreData(m_restoreData);
		newTask.sendTaskDetails = true;
		return newTask;

	}

	@Override
	public boolean submitScheduleJob(JDialog owner) {
		// The task is built on the calling thread; the schedule dialog opens on a
		// ThreadPoolManager shared thread, and true returns without waiting for it.
		final MySqlRstTask restoreTask = createMyRstTask();
		ThreadPoolManager.runJobInSharedInstance(new Runnable() {
			@Override
			public void run() {
				new ScheduleDetailDialog(restoreTask, owner).setVisible(true);
			}
		});

		return true;
	}

	@Override
	public boolean submitSaveAsScriptJob(JDialog owner) {
		// Builds the task the same way as scheduling, but the pooled thread saves it as a script
		// instead of showing the dialog.
		final MySqlRstTask restoreTask = createMyRstTask();
		ThreadPoolManager.runJobInSharedInstance(new Runnable() {
			@Override
			public void run() {
				new ScheduleDetailDialog(restoreTask, owner).saveAsScript();
			}
		});
		return true;
	}

	/**
	 * Stores a getCopy of each database in order; a null or empty list gives an empty vector.
	 */
	public void makeCopyOfDatabaseList() {
		m_origDevicesList = new Vector();

		if (m_restoreData.m_databaseList != null && m_restoreData.m_databaseList.size() > 0) {
			int dbCount = m_restoreData.m_databaseList.size();
			for (int index = 0; index < dbCount; index++) {
				MySqlDatabase db = (MySqlDatabase) m_restoreData.m_databaseList.get(index);
				m_origDevicesList.addElement(db.getCopy());

			}
		}

	}

	@Override
	public void actionPerformed(ActionEvent event) {
		Object source = event.getSource();
		if (source == m_pointInTimeCb) {
			m_timeChooser.setEnabled(m_pointInTimeCb.isSelected());
			m_timeZonePanel.setEnabled(m_pointInTimeCb.isSelected());
		} else if (source == m_refreshButton) {
			refreshStateAction();
		}
	}

	public void refreshStateAction() {

		MySqlDatabase db = null;

		if (m_multipleDatabaseRestore
				|| m_restoreData.m_instanceRestore) {

		} else {
			// In single-database mode this reads the first database, so the list must be non-empty
			// there.
			db = (MySqlDatabase) m_restoreData.m_databaseList.get(0);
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

	@Override
	public String getOptionsSummmary(boolean isLogFormat) {
		return StringBank.SUMMARY_NOT_SET.getI18n();
	}

}
