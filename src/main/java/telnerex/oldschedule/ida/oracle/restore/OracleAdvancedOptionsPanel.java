/*
 * Swing panel for the advanced options of an Oracle restore task. It loads the task's settings
 * into check boxes, radio buttons, time choosers and text fields, keeps their enabled states
 * consistent as the user clicks, validates the entries, and writes them back to the OracleRstTask
 * taken from the RestoreOptionsArgument. The expected order is construction (layout and default
 * selections), then initAcordingToTask to load the task, then user edits routed through
 * itemStateChanged and actionPerformed, then isUserInputValid, and finally updateUserInput. The
 * panel itself holds only the general options; the data/archive-log, control/SP file and recover
 * sections are built here but exposed through getters. Browse buttons open a client browse dialog
 * that calls back into setSrcPath, and browseReturn records which field receives the path.
 */
package telnerex.oldschedule.ida.oracle.restore;

import telnerex.bizdata.ClientsUtil;
import telnerex.client.ClientNode;
import telnerex.client.clientbrowse.BrowseString;
import telnerex.client.clientbrowse.ClientBrowseDialog;
import telnerex.components.StringBank;
import telnerex.components.StringPath;
import telnerex.components.Utilities;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.NumericDocument;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.TogglePanel;
import telnerex.cte.component.calender.TimeChooser;
import telnerex.cte.component.calender.TimeZonePanel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.UTF8String;
import telnerex.ida.common.Utils;
import telnerex.ida.oracle.OracleStringBank;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;
import telnerex.treenode.ClientsNode;
import telnerex.wizard.OracleRstTask;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.lang.reflect.Field;
import java.util.TimeZone;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Acts as its own ActionListener for the three browse buttons, its own ItemListener for the option
 * toggles, and the BrowseString callback for ClientBrowseDialog.
 */
public class OracleAdvancedOptionsPanel extends JPanel
	implements ActionListener, ItemListener, BrowseString{
	
	private RestoreOptionsArgument arg;
	/**
	 * Read from arg once in the constructor; every load, validation and update goes through this
	 * reference.
	 */
	private OracleRstTask task;
	/**
	 * Used only to set the dialog titles in initPanel.
	 */
	private OracleAdvancedRestoreOptionDialog advDialog;
	private JCheckBox cfTimeCb = new JCheckBox(StringBank.TO_POINT_IN_TIME_1.getI18n());
	/**
	 * Checked means the control file goes to the path in cfFileTf; makeMin rejects an empty path
	 * while this box is checked and enabled.
	 */
	private JCheckBox cfFileCb = new JCheckBox(OracleStringBank.Restore_Control_File_As7.getI18n());
	
	/**
	 * Default data source; initPanel selects it, and updateTask maps it to restore mode 0 with
	 * restore time 0.
	 */
	private JRadioButton dataLatestRb = new JRadioButton(OracleStringBank.From_the_Latest_Backup.getI18n());
	/**
	 * Selected by default in initPanel, so a by-time archive-log range starts with a start bound.
	 */
	private JCheckBox logTimeStartCb = new JCheckBox(StringBank.START_2.getI18n());

	private JRadioButton logTimeRb = new JRadioButton(StringBank.BY_LOG_TIME.getI18n());
		
	/**
	 * Default recover target, stored as recover mode 0 with recover time 0.
	 */
	private JRadioButton recoverCurrentRb = new JRadioButton(OracleStringBank.Current_Time.getI18n());
	//	time
	private TimeZonePanel timeZonePanel = new TimeZonePanel(true);
	private TimeChooser recoverTimeChooser = new TimeChooser(true);
	private TimeChooser logStartTimeChooser = new TimeChooser(true);
	private TimeChooser logEndTimeChooser = new TimeChooser(true);
	private TimeChooser dataTimeChooser = new TimeChooser(true);
	private TimeChooser cfTimeChooser = new TimeChooser(true);

	private JCheckBox controlFileCb = new JCheckBox(StringBank.RESTORE_CONTROL_FILE_1.getI18n());
	private JCheckBox cfAutobackupCb = new JCheckBox(StringBank.FROM_AUTOBACKUP_1.getI18n());
	private JCheckBox cfReplicateCb = new JCheckBox(OracleStringBank.Replicate.getI18n());
	private JTextField cfFileTf = new JTextField();
	private JCheckBox spFileCb = new JCheckBox(StringBank.RESTORE_SP_FILE_1.getI18n());
	private JPanel spFilePn = new JPanel();
	private JCheckBox spfAutobackupCb = new JCheckBox(StringBank.FROM_AUTOBACKUP_1.getI18n());
	private JCheckBox spfTimeCb = new JCheckBox(StringBank.TO_POINT_IN_TIME_1.getI18n());
	private TimeChooser spfTimeChooser = new TimeChooser(true);
	private JCheckBox spFileAsCb = new JCheckBox(OracleStringBank.Restore_SP_File_As7.getI18n());
	private Utilities.NonDefaultButton spfBrowseBt = new Utilities.NonDefaultButton(StringBank.BROWSE.getI18n());
	private JTextField spFileTf = new JTextField();
	private Utilities.NonDefaultButton cBrowseBt = new Utilities.NonDefaultButton(StringBank.BROWSE.getI18n());
	private JCheckBox logCb = new JCheckBox(StringBank.RESTORE_ARCHIVE_LOG_1.getI18n());
	private JPanel logPn = new JPanel();
	private JCheckBox logTimeEndCb = new JCheckBox(StringBank.END_1.getI18n());
	private JRadioButton logLSNRb = new JRadioButton(StringBank.BY_LSN_1.getI18n());
	private JCheckBox logLSNStartCb = new JCheckBox(StringBank.START_2.getI18n());
	private JCheckBox logLSNEndCb = new JCheckBox(StringBank.END_1.getI18n());
	/**
	 * The LSN documents are built with bounds 1 and Long.MAX_VALUE; updateTask reads these fields
	 * with getLong and stores them as decimal text.
	 */
	private JNumericTextField logLSNStartTf = new JNumericTextField("1", new NumericDocument(1L,Long.MAX_VALUE));
	private JNumericTextField logLSNEndTf = new JNumericTextField("1", new NumericDocument(1L,Long.MAX_VALUE));
	private JSLabel logTargetLb = new JSLabel(OracleStringBank.Target_Directory7.getI18n());
	private JTextField logTargetTf = new JTextField();
	private Utilities.NonDefaultButton browseBt = new Utilities.NonDefaultButton(StringBank.BROWSE.getI18n());
	private JCheckBox dataCb = new JCheckBox(StringBank.RESTORE_DATA_1.getI18n());
	/**
	 * In tag mode, updateTask stores dataTagTf's text, and makeMin rejects an empty tag while data
	 * restore is checked.
	 */
	private JRadioButton dataTagRb = new JRadioButton(OracleStringBank.Tag.getI18n());
	private JTextField dataTagTf = new JTextField();
	private JCheckBox dataReadOnlyCb = new JCheckBox(OracleStringBank.Check_READ_ONLY.getI18n());

	private JRadioButton dataTimeRb = new JRadioButton(StringBank.TO_POINT_IN_TIME_1.getI18n());

	/**
	 * Recover and archive-log restore exclude each other, and checking validation unchecks and
	 * disables recover.
	 */
	private JCheckBox recoverCb = new JCheckBox(StringBank.RECOVER.getI18n());

	private JRadioButton recoverTimeRb = new JRadioButton(OracleStringBank.Point_In_Time.getI18n());
	
	private JRadioButton recoverSCNRb = new JRadioButton(OracleStringBank.SCN.getI18n());

	// digits only, limited length
	private JTextField recoverSCNTf = new JTextField("1"){
		{
			addKeyListener(new KeyAdapter() {
				public void keyTyped(KeyEvent e) {
					char keyChar = e.getKeyChar();
					// Any typed character outside '0' to '9' is consumed before it reaches the
					// document.
					if ((keyChar > '9' || keyChar < '0')) {
						e.consume();
					}
					// The length test runs before the key is inserted, so a key is still accepted
					// at 1024 characters and typing stops at 1025.
					if (recoverSCNTf.getText().length() > 1024)
						e.consume();
				}
			});
		}
	};
	private JCheckBox resetDatabaseCb = new JCheckBox(OracleStringBank.Reset_Database.getI18n());
	private JCheckBox noRedoLogCb = new JCheckBox(OracleStringBank.No_Re15do_Logs.getI18n());
	private static final String SET_DBID = OracleStringBank.Set_DBID.getI18n();
	private JCheckBox uiSetDBIdCb = new JCheckBox(SET_DBID);
	
	private JCheckBox revertCh = new JCheckBox(OracleStringBank.Use_hardware_revert_capability_if_available.getI18n());
	
	/**
	 * Enabled only while data or recover is checked; its selection also decides whether the
	 * reset-logs combo is usable.
	 */
	private JCheckBox openDbCb = new JCheckBox(OracleStringBank.Open_DB.getI18n());
	private JSLabel   resetLogsLb = new JSLabel(OracleStringBank.Reset_Logs.getI18n());
	
	/**
	 * The index, not the text, is stored in the task through setResetLogs and restored with
	 * setSelectedIndex: 0 none, 1 yes, 2 no. Index 0 is forced whenever the combo is disabled.
	 */
	private String[] resetLogs  = new String[]{StringBank.NONE_1.getI18n(), StringBank.YES.getI18n(), StringBank.NO.getI18n()};
	private SComboBox resetLogsCx = new SComboBox(resetLogs, false);
	/**
	 * Checking it unchecks and disables recover, reset database and no-redo-logs, and disables
	 * both autobackup boxes.
	 */
	private JCheckBox validateCb = new JCheckBox(StringBank.VALIDATE.getI18n());
	
	/**
	 * Laid out, loaded and stored only when the task is Oracle 10g or later and the client passes
	 * is70OrMoreRecentClient; for other clients its state is never written to the task.
	 */
	private JCheckBox enableRestoreFailoverCb = new JCheckBox(OracleStringBank.Disable_Oracle_Channel_Restore_Failover.getI18n());
	
	private JSLabel   maxOpenFilesLb = new JSLabel(OracleStringBank.Max_Open_Files7.getI18n());	
	/**
	 * Document bounds 0 and 1000; updateTask reads it with getInt.
	 */
	private JNumericTextField maxOpenFilesTf = new JNumericTextField(" ", new NumericDocument(0L, 1000L));
	
	private JSLabel   setInCarnationLb = new JSLabel(" "+OracleStringBank.Set_DB_Incarnation.getI18n());
	/**
	 * Document bounds 0 and 2147483647, which equals Integer.MAX_VALUE, so any accepted value fits
	 * getInt.
	 */
	private JNumericTextField setInCarnationTf	= new JNumericTextField(" ", new NumericDocument(0L, 2147483647L));
	
	/**
	 * Records which browse button opened the current ClientBrowseDialog, so setSrcPath can choose
	 * the target field. The initial 0 matches no code, so a callback before any browse changes
	 * nothing.
	 */
	private int browseReturn = 0;
	/**
	 * One code per browse button, stored in browseReturn.
	 */
	private static int CRETURN = 1; // for control file
	private static int SPRETURN = 2;  // for sp file
	private static int ARETURN = 3; // for dir.

	private JPanel combinedPanel;
	private JPanel controlSPfilePanel;
	private JPanel recoverPanel;
	
	/**
	 * Constructor.
	 */
	public OracleAdvancedOptionsPanel(RestoreOptionsArgument arg, OracleAdvancedRestoreOptionDialog advDialog) {
		// The fields must be set before initPanel and initG, which read task and advDialog. The
		// time zone is applied last, after initG has registered the time choosers with
		// timeZonePanel.
		this.arg = arg;
		task = this.arg.getOracleRstTask();
		this.advDialog = advDialog;
		initPanel(); // change the ui
		initG();

		this.setTimeZone(arg.getTimeZone());
	}

/**
 * 	Sets the dialog title and the default selections.
 */
private void initPanel() {
	
    // Both the advanced title and the window title get the client and SID text.
    advDialog.setAdvDialogTitle(OracleStringBank.Oracle_Advanced_Restore_Options_for_Client7.getI18n()+" "+
        task.getClient().toString()+"  "+StringBank.SID_1.getI18n()+" " +task.getInst().toString());
    
    advDialog.setTitle(OracleStringBank.Oracle_Advanced_Restore_Options_for_Client7.getI18n()+" "+
        task.getClient().toString()+"  "+StringBank.SID_1.getI18n()+" " +task.getInst().toString());
	
    // Defaults for a fresh panel. No item listener exists yet, so these selections trigger no
    // handlers, and initAcordingToTask later overwrites them from the task.
    cfTimeCb.setSelected(false);
	cfFileCb.setSelected(false);
	dataLatestRb.setSelected(true);
	logTimeStartCb.setSelected(true);
	logTimeRb.setSelected(true);
	recoverCurrentRb.setSelected(true);
}

/**
 * Lays out the general options into timeZoneSelectPanel, builds the three section panels, groups
 * the radio buttons, and only then registers this panel as item listener. Because listeners are
 * attached last, the enabling logic never runs against a half-built panel.
 */
protected void initG(){
	JPanel timeZoneSelectPanel = new JPanel();
	timeZoneSelectPanel.setLayout(new GridBagLayout());
	
	Utils.addRow(timeZoneSelectPanel, null,
		 timeZonePanel, true);
	Utils.addRow(timeZoneSelectPanel,new JComponent[]{resetDatabaseCb, openDbCb}, true);
	Utils.addRow(timeZoneSelectPanel,new JComponent[]{resetLogsLb, resetLogsCx, noRedoLogCb}, true);
	// The failover box joins the layout only for Oracle 10g or later on a client passing
	// is70OrMoreRecentClient; updateTask and initAcordingToTask repeat the same test.
	if(task.isOracle10gOrMore() && ClientsUtil.getInstance(getContext()).is70OrMoreRecentClient(task.getClient().getId()))
		Utils.addRow(timeZoneSelectPanel, validateCb, enableRestoreFailoverCb, true);
	else 
		Utils.addRow(timeZoneSelectPanel, null,validateCb, true);

	// The DBID and hardware revert boxes are laid out only for such clients, while updateTask and
	// initAcordingToTask still write and read their state for every client.
	if(ClientsUtil.getInstance(getContext()).is70OrMoreRecentClient(task.getClient().getId()))
		Utils.addRow(timeZoneSelectPanel, null,uiSetDBIdCb, true);
	if(ClientsUtil.getInstance(getContext()).is70OrMoreRecentClient(task.getClient().getId()))
	Utils.addRow(timeZoneSelectPanel, null,revertCh, true);
		
	// Two empty panels fill the remaining cells of the four-component row.
	Utils.addRow(timeZoneSelectPanel,
		new JComponent[]{maxOpenFilesLb, maxOpenFilesTf, new JPanel(), new JPanel()},
		 true);
	
	maxOpenFilesTf.setPreferredSize(new Dimension(60,20));
	

	Utils.addRow(timeZoneSelectPanel,
		new JComponent[]{setInCarnationLb, setInCarnationTf, new JPanel(), new JPanel()},
		 true);
	
	setInCarnationTf.setPreferredSize(new Dimension(60,20));
	
		
	timeZonePanel.addTimZoneListener(recoverTimeChooser);
	timeZonePanel.addTimZoneListener(logStartTimeChooser);
	timeZonePanel.addTimZoneListener(logEndTimeChooser);
	timeZonePanel.addTimZoneListener(dataTimeChooser);
	timeZonePanel.addTimZoneListener(cfTimeChooser);
	timeZonePanel.addTimZoneListener(spfTimeChooser);
	this.timeZonePanel.setBrowseTimeZone();
	
	// These three section panels are not added to this panel; they are reachable only through
	// their getters.
	combinedPanel = new JPanel(new BorderLayout());
	combinedPanel.add(createRestoreDataPanel(), BorderLayout.NORTH);
	combinedPanel.add(createRestoreArchiveLogPanel(), BorderLayout.CENTER);
	
	controlSPfilePanel = new JPanel(new BorderLayout());
	controlSPfilePanel.add(createRestoreControlFilePanel(), BorderLayout.NORTH);
	controlSPfilePanel.add(createRestoreSPFilePanel(), BorderLayout.CENTER);
	
	recoverPanel = createRecoverPanel();
	
	this.setLayout(new BorderLayout());
	this.add(timeZoneSelectPanel,BorderLayout.NORTH);
	//init group
	ButtonGroup dataButtonGroup = new ButtonGroup();
	dataButtonGroup.add(dataLatestRb);
	dataButtonGroup.add(dataTimeRb);
	dataButtonGroup.add(dataTagRb);
	ButtonGroup logButtonGroup = new ButtonGroup();
	logButtonGroup.add(logTimeRb);
	logButtonGroup.add(logLSNRb);
	ButtonGroup recoverButtonGroup = new ButtonGroup();
	recoverButtonGroup.add(recoverCurrentRb);
	recoverButtonGroup.add(recoverTimeRb);
	recoverButtonGroup.add(recoverSCNRb);

	controlFileCb.addItemListener(this);
	spFileCb.addItemListener(this);
	spfTimeCb.addItemListener(this);
	spFileAsCb.addItemListener(this);
	cfTimeCb.addItemListener(this);
	cfFileCb.addItemListener(this);
	dataCb.addItemListener(this);
	dataLatestRb.addItemListener(this);
	dataTimeRb.addItemListener(this);
	dataTagRb.addItemListener(this);
	logCb.addItemListener(this);
	recoverCb.addItemListener(this);
	validateCb.addItemListener(this);
	logTimeRb.addItemListener(this);
	logLSNRb.addItemListener(this);
	recoverCurrentRb.addItemListener(this);
	recoverTimeRb.addItemListener(this);
	recoverSCNRb.addItemListener(this);
	logLSNStartCb.addItemListener(this);
	logLSNEndCb.addItemListener(this);
	logTimeStartCb.addItemListener(this);
	logTimeEndCb.addItemListener(this);
	openDbCb.addItemListener(this);
}

private IContext getContext(){
	return task.getContext();
}

/**
 * Control-file section, inside a TogglePanel keyed to controlFileCb.
 */
protected JPanel createRestoreControlFilePanel(){
	TogglePanel cfPn = new TogglePanel(controlFileCb);
		cfFileTf.setMinimumSize(new Dimension(120,20));
		cfFileTf.setPreferredSize(new Dimension(220,25));
		cBrowseBt.setPreferredSize(new Dimension(80,25));
		cfPn.setLayout(new GridBagLayout());
		cfTimeCb.setPreferredSize(new Dimension(130,25));
		cBrowseBt.addActionListener(this);

		// Autobackup needs a major version above 8 and validation off; setCfPnEnabled later
		// applies the same test plus the section check box.
		cfAutobackupCb.setEnabled(task.getVersion().getMajorVersion() > 8 && !validateCb.isSelected()?true:false);
			Utils.addRowNoFillLeftAligned(cfPn,
		cfAutobackupCb, cfReplicateCb);
		
		
			Utils.addRowNoFillLeftAligned(cfPn,
		cfTimeCb, cfTimeChooser);

		Utils.addRow(cfPn, 
			new JComponent[]{
				cfFileCb,
				cfFileTf,
				cBrowseBt
			}, 
			false);

	return cfPn;

}

/**
 * Same structure as the control-file section, but the rows go on an inner GridBagLayout panel
 * placed at the north of a BorderLayout.
 */
protected JPanel createRestoreSPFilePanel(){
	TogglePanel spPn = new TogglePanel(spFileCb);
	JPanel spNPn = new JPanel(new GridBagLayout());
		spFileTf.setMinimumSize(new Dimension(120,20));
		spFileTf.setPreferredSize(new Dimension(220,25));
		spfBrowseBt.setPreferredSize(new Dimension(80,25));
		spPn.setLayout(new BorderLayout());
		spfTimeCb.setPreferredSize(new Dimension(130,25));
		spfBrowseBt.addActionListener(this);

		// Same version and validation test as the control-file autobackup. Later, setSPfPnEnabled
		// uses only the section box and validation, and initAcordingToTask disables spFileCb
		// itself below major version 9.
		spfAutobackupCb.setEnabled(task.getVersion().getMajorVersion() > 8 && !validateCb.isSelected()?true:false);
		
		Utils.addRowNoFillLeftAligned(spNPn,
		spfAutobackupCb, new JPanel());

	
	Utils.addRowNoFillLeftAligned(spNPn,
		spfTimeCb, spfTimeChooser);

		Utils.addRow(spNPn, 
				new JComponent[]{
					spFileAsCb,
					spFileTf,
					spfBrowseBt
				}, 
				false);

	spPn.add(spNPn, BorderLayout.NORTH);
	
		return spPn;

}

protected JPanel createRestoreArchiveLogPanel(){
	TogglePanel dataArchivePn = new TogglePanel(logCb);
	dataArchivePn.setLayout(new BorderLayout());

	JPanel dataArchiveNPn = new JPanel(new GridBagLayout());
		browseBt.setPreferredSize(new Dimension(80,25));
		browseBt.addActionListener(this);
		logTargetTf.setPreferredSize(new Dimension(192,25));
		logLSNStartTf.setPreferredSize(new Dimension(80,25));
		// The end field copies the start field's preferred size, so both LSN inputs match.
		logLSNEndTf.setPreferredSize(logLSNStartTf.getPreferredSize());
		Utils.addRow(dataArchiveNPn, logTimeRb, logLSNRb, true);
				
		Utils.addRow(dataArchiveNPn, logTimeStartCb, logStartTimeChooser, true);
		Utils.addRow(dataArchiveNPn, logTimeEndCb, logEndTimeChooser, true);
				
		Utils.addRow(dataArchiveNPn, 
			new JComponent[]{
				logLSNStartCb,
				logLSNStartTf,
				logLSNEndCb,
				logLSNEndTf
			}, false);
				
		Utils.addRow(dataArchiveNPn,
				new JComponent[]{
					logTargetLb,
					logTargetTf,
					browseBt
				}, false);
	dataArchivePn.add(dataArchiveNPn, BorderLayout.NORTH);
	return dataArchivePn;
}

protected JPanel createRestoreDataPanel(){
	TogglePanel dataPn = new TogglePanel(dataCb);
	// Unlike the other sections, dataNPn is the TogglePanel itself, so rows are added to it
	// directly.
	JPanel dataNPn = dataPn;
	dataNPn.setLayout(new GridBagLayout());
	dataTagTf.setPreferredSize(new Dimension(240,20));
	
	
		Utils.addRow(dataNPn, dataTimeRb, dataTimeChooser, true);
		Utils.addRow(dataNPn, dataTagRb, dataTagTf, true);
		Utils.addRow(dataNPn, dataLatestRb, dataReadOnlyCb, true);

	
	return dataPn;
}

protected JPanel createRecoverPanel(){
	TogglePanel recoverPn = new TogglePanel(recoverCb);
	JPanel recoverNPn = new JPanel(new GridBagLayout());
	recoverSCNTf.setPreferredSize(new Dimension(50,20));
	Utils.addRow(recoverNPn, null, recoverCurrentRb, true);
	Utils.addRow(recoverNPn, recoverTimeRb, recoverTimeChooser, true);
	Utils.addRow(recoverNPn, recoverSCNRb, recoverSCNTf, true);
	recoverPn.setLayout(new BorderLayout());
	recoverPn.add(recoverNPn, BorderLayout.NORTH);
	return recoverPn;
}

/**
 * 	Handles the browse buttons: cBrowseBt, spfBrowseBt, browseBt.
 * 	@param 	e the action event
 */
public void actionPerformed(ActionEvent e){
	// Dispatches by source identity; any other source is ignored.
	if (e.getSource() == cBrowseBt )
		cbrowseAction();
	else if(e.getSource() == spfBrowseBt)
		spBrowseAction();
	else if(e.getSource() == browseBt )
		browseAction();
}

private void cbrowseAction(){
// Set before the dialog opens, since setSrcPath receives only the chosen path, not which button
// asked for it. The dialog is opened on the destination client's tree node, looked up by id, with
// this panel as callback.
browseReturn = CRETURN;
String title = OracleStringBank.Browsing_for_Restore_Control_File_of_SID7.getI18n()+" "+task.getInst().toString();
ClientNode client = (ClientNode)ClientsNode.instance(getContext()).getChildOfId(task.getDestClient().getId());
new ClientBrowseDialog(
			false, this, client, 0, 1025, 0, title, false, task.getAppType().getId()).setVisible( true );
}

private void spBrowseAction(){
// Routes the browse result to the SP file path field.
browseReturn = SPRETURN;
String title = OracleStringBank.Browsing_for_Restore_SP_File_of_SID7.getI18n()+" "+task.getInst().toString();
ClientNode client = (ClientNode)ClientsNode.instance(getContext()).getChildOfId(task.getDestClient().getId());
new ClientBrowseDialog(
			false, this, client, 0, 1025, 0, title, false, task.getAppType().getId()).setVisible( true );
}

private void browseAction(){
// Routes the browse result to the archive-log target directory field.
browseReturn = ARETURN;
ClientNode client = (ClientNode)ClientsNode.instance(getContext()).getChildOfId(task.getDestClient().getId());
String title = OracleStringBank.Browsing_for_Archive_Log_Target_Directory_of_SID7.getI18n()+" "+task.getInst().toString();
new ClientBrowseDialog(
			false, this, client, 0, 1025, 0, title, false, task.getAppType().getId()).setVisible( true );
}

/**
 * Updates the enabled state of the dependent components
 * when a check box or radio button changes.
 */
public void itemStateChanged(ItemEvent e){
	Object source = e.getSource();
	// evState is true only for SELECTED events. The data and recover radios act only on those,
	// which skips a second identical recompute for the DESELECTED event of the button being left.
	// The log radios handle both events.
	boolean evState=false;
	if (e.getStateChange()==ItemEvent.SELECTED)
		evState=true;
	if(source == controlFileCb)
		setCfPnEnabled();
	else if(source == cfTimeCb)
		setCfTimeEnabled(true);
	else if(source == cfFileCb)
		setCfFileEnabled(true);
	else if(source == spFileCb)
		setSPfPnEnabled();
	else if(source == spfTimeCb)
		setSPTimeEnabled(true);
	else if(source == spFileAsCb)
		setSPFileEnabled(true);
	else if(source == dataCb)
		setDataPnEnabled();
	else if(source == dataLatestRb){
		if (evState)
			setDataSubEnabled(true);
	}
	else if(source == dataTimeRb){
		if (evState)
			setDataSubEnabled(true);
		}
	else if(source == dataTagRb){
		if (evState)
			setDataSubEnabled(true);
		}
	else if(source == logCb)
		setLogPnEnabled();
	else if(source == recoverCb)
		setRecoverPnEnabled();
	else if( source == validateCb )
		actionValidateCbStateChanged();
	else if(source == logTimeRb)
		setLogSubEnabled(true);
	else if(source == logLSNRb)
		setLogSubEnabled(true);
	else if(source == recoverCurrentRb){
		if (evState)
			setRecoverSubEnabled(true);
	}
	else if(source == recoverTimeRb){
		if (evState)
			setRecoverSubEnabled(true);
	}
	else if(source == recoverSCNRb){
		if (evState)
			setRecoverSubEnabled(true);
	}
	else if(source == logLSNStartCb)
		setLogLSNStartEnabled(true);
	else if(source == logLSNEndCb)
		setLogLSNEndEnabled(true);
	else if(source == logTimeStartCb)
		setLogTimeStartEnabled(true);
	else if(source == logTimeEndCb)
		setLogTimeEndEnabled(true);
	else if(source == openDbCb)
		initStateOfResetLogsCombo();
		
}

/**
 * Derives every control-file control from controlFileCb; autobackup additionally needs a major
 * version above 8 and validation off. The time and file helpers receive the section state and
 * narrow it by their own boxes, so a checked sub-box in a closed section stays disabled.
 */
private void setCfPnEnabled(){
	boolean enabled = controlFileCb.isSelected();
	cfTimeCb.setEnabled(enabled);
	cfFileCb.setEnabled(enabled);
	cfAutobackupCb.setEnabled(enabled && !(task.getVersion().getMajorVersion() <= 8) && !validateCb.isSelected());
	this.setCfTimeEnabled(enabled);
	this.setCfFileEnabled(enabled);
}

private void setCfTimeEnabled(boolean enabled){
	if(enabled)
		enabled = cfTimeCb.isSelected();

	cfTimeChooser.setEnabled(enabled);
}

private void setCfFileEnabled(boolean enabled){
	if(enabled)
		enabled = cfFileCb.isSelected();
	cfFileTf.setEnabled(enabled);
	cBrowseBt.setEnabled(enabled);
}


private void setDataPnEnabled(){
	boolean enabled = dataCb.isSelected();
	dataReadOnlyCb.setEnabled(enabled);
	dataLatestRb.setEnabled(enabled);
	dataTimeRb.setEnabled(enabled);
	dataTagRb.setEnabled(enabled);
	setDataSubEnabled(enabled);
	setOpenDbEnabled(enabled);
}

/**
 * Disables both inputs first. When enabled, only the selected radio's input is re-enabled: time
 * radio gives the time chooser, tag radio gives the tag field, and latest gives neither.
 */
private void setDataSubEnabled(boolean enabled){
	dataTimeChooser.setEnabled(false);
	dataTagTf.setEnabled(false);
	if(enabled){
		dataTimeChooser.setEnabled(dataTimeRb.isSelected());
		dataTagTf.setEnabled(dataTagRb.isSelected());
	}
}

/**
 * Called from both the data and the recover sections, so the most recent caller decides. Disabling
 * also resets the reset-logs combo to index 0.
 */
private void setOpenDbEnabled( boolean enabled ) {
	 
	this.openDbCb.setEnabled(enabled);
	this.resetLogsLb.setEnabled(enabled);
   	this.resetLogsCx.setEnabled(enabled); 
   	// always set the selected state to default
	if( !this.resetLogsCx.isEnabled() ) this.resetLogsCx.setSelectedIndex(0); 
}

private void setLogPnEnabled(){
	boolean enabled = logCb.isSelected();
	logPn.setEnabled(enabled);
	logTargetLb.setEnabled(enabled);
	logTargetTf.setEnabled(enabled);
	browseBt.setEnabled(enabled);
	logLSNRb.setEnabled(enabled);
	logTimeRb.setEnabled(enabled);
	setLogSubEnabled(enabled);
	
	// Checking logCb unchecks recoverCb if it was checked, and recoverCb's own item event then
	// runs setRecoverPnEnabled.
	if(enabled){
		recoverCb.setSelected( false );
	}
}

/**
 * Checking recover unchecks logCb. Unchecking recover unchecks openDbCb before
 * setOpenDbEnabled(false) resets the combo. For a partial task (getPatial) the three recover
 * radios and their inputs stay disabled whatever recoverCb says.
 */
private void setRecoverPnEnabled(){
	boolean enabled = recoverCb.isSelected();
	if(enabled){
		logCb.setSelected( false );
	}
	else{
		openDbCb.setSelected( false );
	}
	
	this.setOpenDbEnabled(enabled);
	
	if ( task.getPatial() ){
		recoverCurrentRb.setEnabled( false );
		recoverTimeRb.setEnabled( false );
		recoverSCNRb.setEnabled( false );
		setRecoverSubEnabled(false);
	}
	else{
		recoverCurrentRb.setEnabled(enabled);
		recoverTimeRb.setEnabled(enabled);
		recoverSCNRb.setEnabled(enabled);
		setRecoverSubEnabled(enabled);
	}
}

/**
 * Checking validation clears and disables recover, reset database and no-redo-logs; unchecking
 * re-enables them without restoring their earlier values. The final calls recompute both file
 * sections, which replaces the plain autobackup settings above with the section-based tests.
 */
private void actionValidateCbStateChanged(){
	if( validateCb.isSelected() ){
		this.recoverCb.setSelected( false );
		this.resetDatabaseCb.setSelected( false );
		this.noRedoLogCb.setSelected( false );
	}
	this.recoverCb.setEnabled( !validateCb.isSelected() );
	this.resetDatabaseCb.setEnabled( !validateCb.isSelected() );
	this.noRedoLogCb.setEnabled( !validateCb.isSelected() );
	this.cfAutobackupCb.setEnabled(!validateCb.isSelected());
	this.spfAutobackupCb.setEnabled(!validateCb.isSelected());
	setCfPnEnabled();
	setSPfPnEnabled();
}

private void setLogSubEnabled(boolean enabled){
	// LSN and log time controls are mutually exclusive
	if (enabled){
		// logLSNRb picks the active range type: the LSN boxes and fields follow it, and the time
		// boxes and choosers get the opposite. When disabled, both ranges are switched off.
		boolean enable = logLSNRb.isSelected();
		logLSNEndCb.setEnabled(enable);
		logLSNStartCb.setEnabled(enable);
		setLogLSNEndEnabled(enable);
		setLogLSNStartEnabled(enable);
		logTimeEndCb.setEnabled(!enable);
		logTimeStartCb.setEnabled(!enable);
		setLogTimeEndEnabled(!enable);
		setLogTimeStartEnabled(!enable);
	}
	else{
			logLSNEndCb.setEnabled(false);
			logLSNStartCb.setEnabled(false);
			setLogLSNEndEnabled(false);
			setLogLSNStartEnabled(false);
			logTimeEndCb.setEnabled(false);
			logTimeStartCb.setEnabled(false);
			setLogTimeEndEnabled(false);
			setLogTimeStartEnabled(false);
			 
	}
}

/**
 * Same pattern as setDataSubEnabled: both inputs go off, then the selected radio's input comes
 * back, and current time has none.
 */
private void setRecoverSubEnabled(boolean enabled){
	recoverTimeChooser.setEnabled(false);
	recoverSCNTf.setEnabled(false);
	if(enabled){
		recoverTimeChooser.setEnabled(recoverTimeRb.isSelected());
		recoverSCNTf.setEnabled(recoverSCNRb.isSelected());
	}
}

/**
 * Keeps at least one LSN bound checked. Example: with only start checked, unchecking it checks the
 * end box, whose item event then enables the end field, while the start field is disabled.
 */
private void setLogLSNStartEnabled(boolean enabled){
	if(enabled){
		enabled = logLSNStartCb.isSelected();
		if(!enabled)
			logLSNEndCb.setSelected(true);
	}
	logLSNStartTf.setEnabled(enabled);
}

/**
 * Mirror of the start rule: an unchecked end box in an enabled range checks the start box.
 */
private void setLogLSNEndEnabled(boolean enabled){
	if(enabled){
		enabled = logLSNEndCb.isSelected();
		if(!enabled)
			logLSNStartCb.setSelected(true);
	}
	logLSNEndTf.setEnabled(enabled);
}

/**
 * Same at-least-one-bound rule for the log time range.
 */
private void setLogTimeStartEnabled(boolean enabled){
	if(enabled){
		enabled = logTimeStartCb.isSelected();
		if(!enabled)
			logTimeEndCb.setSelected(true);
	}
	logStartTimeChooser.setEnabled(enabled);
}

private void setLogTimeEndEnabled(boolean enabled){
	if(enabled){
		enabled = logTimeEndCb.isSelected();
		if(!enabled)
			logTimeStartCb.setSelected(true);
	}
	logEndTimeChooser.setEnabled(enabled);
}



/**
 * Unlike the control-file section, autobackup here depends only on the section box and validation.
 */
private void setSPfPnEnabled(){
	boolean enabled = spFileCb.isSelected();
	spfAutobackupCb.setEnabled(enabled && !validateCb.isSelected());
	spfTimeCb.setEnabled(enabled);
	spFileAsCb.setEnabled(enabled);
	this.setSPTimeEnabled(enabled);
	this.setSPFileEnabled(enabled);
}

private void setSPTimeEnabled(boolean enabled){
	if(enabled)
		enabled = spfTimeCb.isSelected();

	spfTimeChooser.setEnabled(enabled);
}

private void setSPFileEnabled(boolean enabled){
	if(enabled)
		enabled = spFileAsCb.isSelected();
	spFileTf.setEnabled(enabled);
	spfBrowseBt.setEnabled(enabled);
}


// browseDialog listeners
public void setSrcPath(Object path) {
	// A null path is ignored. Otherwise the path must be a StringPath, and its text goes to the
	// field chosen by browseReturn.
	if(path==null) {
		return;
		}
	String ss = ((StringPath) path).getPath();
	if(browseReturn == CRETURN){
		this.cfFileTf.setText(ss);
		}
	else if(browseReturn == SPRETURN){
		this.spFileTf.setText(ss);
		}
	else if(browseReturn == ARETURN){
		this.logTargetTf.setText(ss);
		}
}
  
public TimeZone getTimeZone() {
	return timeZonePanel.getSelectedTimeZone();
}  

/**
 * Passes the zone to timeZonePanel, then calls the no-argument setBrowseTimeZone as initG also
 * does.
 */
public void setTimeZone( TimeZone tz ) {
	timeZonePanel.setBrowseTimeZone(tz);
	timeZonePanel.setBrowseTimeZone();
}

public boolean isUserInputValid() {
	// makeMin can show error or yes/no dialogs and move focus to the offending input; false means
	// the user must correct something before updateUserInput.
	return makeMin( );
}

/**
 * Writes the user inputs to the task.
 */
public void updateUserInput(){
	// updateTask always returns true, so the message prints after every update.
	if (updateTask() ) {
		System.out.println("Updating Task in Options Panel................");
		return;
	}
	

}
/**
 *  Copies the state of the panel into the task.
 */
boolean updateTask(){
	task.setControlFile(controlFileCb.isSelected());
	task.setControlFileAutobackup(cfAutobackupCb.isSelected());
	task.setControlFileReplicate(cfReplicateCb.isSelected());
	task.setSpecifyControlFilePath(cfFileCb.isSelected());
	task.setControlPath(cfFileTf.getText());
	task.setSpecifyControlFileTime(cfTimeCb.isSelected());
	task.setControlFileTime(cfTimeChooser.getUnixTime());
	task.setSPFile(spFileCb.isSelected());
	task.setSPFileAutobackup(spfAutobackupCb.isSelected());
	task.setSpecifySPFilePath(spFileAsCb.isSelected());
	task.setSPFilePath(spFileTf.getText());
	task.setSpecifySPFileTime(spfTimeCb.isSelected());
	task.setSPFileTime(spfTimeChooser.getUnixTime());
	task.setRestoreData(dataCb.isSelected());

	// Data source code: 0 latest, 1 point in time, 2 tag. The restore time is written only for
	// modes 0 (as 0) and 1; in tag mode the task keeps its previous time.
	int mode = 0;
	if(dataTimeRb.isSelected())
		mode = 1;
	else if(dataTagRb.isSelected())
		mode = 2;
	task.setRestoreFrom(mode);
	if(mode == 0)
		task.setRestoreTime(0);
	else if(mode == 1)
		task.setRestoreTime(dataTimeChooser.getUnixTime());
	task.setRestoreTag(dataTagTf.getText());
	task.setCheckReadOnly(dataReadOnlyCb.isSelected());
	task.setArchiveLog(logCb.isSelected());
	// Archive-log code: 1 LSN, 2 log time, and 0 only if neither radio is selected.
	mode = 0;
	if(logLSNRb.isSelected())
		mode = 1;
	else if(logTimeRb.isSelected())
		mode = 2;
	task.setArchiveLogBy(mode);
	task.setStartLSN(logLSNStartCb.isSelected());
	// A checked bound is stored as the field's decimal text, so a field showing 1500 gives "1500";
	// an unchecked bound is stored as UTF8String.emptyString.
	if (logLSNStartCb.isSelected())
		task.setStartLSNNum(new Long(logLSNStartTf.getLong()).toString());
	else
		task.setStartLSNNum(UTF8String.emptyString);
	task.setLogTaget(logTargetTf.getText());
	task.setEndLSN(logLSNEndCb.isSelected());
	if (logLSNEndCb.isSelected()){
		task.setEndLSNNum(new Long(logLSNEndTf.getLong()).toString());
	} else {
		task.setEndLSNNum(UTF8String.emptyString);
	}
	task.setStartLog(logTimeStartCb.isSelected());
	task.setStartLogTime(logStartTimeChooser.getUnixTime());
	task.setEndLog(logTimeEndCb.isSelected());
	task.setEndLogTime(logEndTimeChooser.getUnixTime());
	task.setRecover(recoverCb.isSelected());
	// Recover code: 0 current, 1 point in time, 2 SCN. The chooser's time is stored for both 1 and
	// 2, and the SCN text is stored in every mode.
	mode = 0;
	if(recoverTimeRb.isSelected())
		mode = 1;
	else if(recoverSCNRb.isSelected())
		mode = 2;
	task.setRecoverFrom(mode);
	if(mode == 0)
		task.setRecoverTime(0);
	else 
		task.setRecoverTime(recoverTimeChooser.getUnixTime());
	task.setSCN(recoverSCNTf.getText());
	
	task.setOpenDb( this.openDbCb.isSelected() );
	task.setResetLogs( this.resetLogsCx.getSelectedIndex() );
	// resetDatabase is written as a field on the task, not through a setter.
	task.resetDatabase = this.resetDatabaseCb.isSelected();
	task.setNoRedoLog( this.noRedoLogCb.isSelected() );
	
	task.setValidate( this.validateCb.isSelected() );
	
	// extended options: 28 channel restore failover, 44 set DBID, 64 hardware revert
	if(task.isOracle10gOrMore() && ClientsUtil.getInstance(getContext()).is70OrMoreRecentClient(task.getClient().getId()))
		task.setExtendedOption(28, this.enableRestoreFailoverCb.isSelected());
	task.setMaxOpenFiles( this.maxOpenFilesTf.getInt() );
	task.setIncarnation(this.setInCarnationTf.getInt());
	task.setExtendedOption( 44, uiSetDBIdCb.isSelected());
	task.setExtendedOption( 64, revertCh.isSelected());
	return true;
}

/**
 * Checks the restore times as a chain in which each unchosen time inherits an earlier one: cMin
 * defaults to dMin, spMin and rMin default to cMin, and dMin stays 0 unless data goes to a point
 * in time. It requires dMin <= cMin, spMin and rMin, and cMin <= rMin. Example: data at 1000 with
 * control file at 900 fails; data at 1000 with no control-file time gives cMin 1000, and a recover
 * time of 1200 passes.
 */
private boolean makeMin(){
	int cMin = 0;
	int spMin = 0;
	int rMin = 0;
	int dMin = 0;
	int aMin = 0;
	
	// Each chosen time first goes through checkPassTime; a No answer focuses that chooser and
	// aborts.
	if(dataCb.isSelected() && dataTimeRb.isSelected()){
		dMin = dataTimeChooser.getUnixTime();
		if(!checkPassTime(dMin)){
			dataTimeChooser.requestFocus();
			return false;
			}
		}
	
	if(controlFileCb.isSelected() && cfTimeCb.isSelected()){
		cMin = cfTimeChooser.getUnixTime();
		if(!checkPassTime(cMin)){
			cfTimeChooser.requestFocus();
			return false;
			}
		}
	else {
		cMin = dMin;
		}
		
	
	if(spFileCb.isSelected() && spfTimeCb.isSelected()){
		spMin = spfTimeChooser.getUnixTime();
		if(!checkPassTime(spMin)){
			spfTimeChooser.requestFocus();
			return false;
			}
		}
	else{
		spMin = cMin;
		}
	

	if(recoverCb.isSelected() && recoverTimeRb.isSelected()){
		rMin = recoverTimeChooser.getUnixTime();
		if(!checkPassTime(rMin)){
			recoverTimeChooser.requestFocus();
			return false;
			}
	}
	
	else{
		rMin = cMin;
			
	}
	
	// The archive-log start time is checked against the clock only; it takes no part in the chain
	// test below.
	if(logCb.isSelected() && logTimeRb.isSelected() && logTimeStartCb.isSelected()){
		aMin = logStartTimeChooser.getUnixTime();
		if(!checkPassTime(aMin)){
			logStartTimeChooser.requestFocus();
			return false;
			}
		}
		
	if(!(dMin <= cMin && dMin <= spMin && dMin <= rMin && cMin <= rMin)){
		Utilities.showErrorMessage(OracleStringBank.dialog_OracleRstDialog_key25.getI18n());
		return false;
	}
		

	// The isEnabled test skips a box that is checked but sits in a closed section.
	if(cfFileCb.isSelected() && cfFileCb.isEnabled() && cfFileTf.getText().length() == 0){
		Utilities.showErrorMessage(OracleStringBank.Please_enter_the_Restore_Control_File_As6.getI18n());
		cfFileTf.requestFocus();
		return false;
		}
	
	if(spFileAsCb.isSelected()&& spFileAsCb.isEnabled() && spFileTf.getText().length() == 0){
			Utilities.showErrorMessage(OracleStringBank.Please_enter_the_Restore_SP_File_As6.getI18n());
			spFileTf.requestFocus();
			return false;
			}
	if(dataCb.isSelected() && dataTagRb.isSelected() && dataTagTf.getText().length() == 0){
			Utilities.showErrorMessage(OracleStringBank.Please_enter_the_Tag6.getI18n());
			dataTagTf.requestFocus();
			return false;
			}
	// Asks only for data restore not by tag, on a task with restore data and partial set,
	// non-empty source paths, and a stored restore time different from dMin. Answering No rejects
	// the input. Example: latest backup gives dMin 0, so a stored time of 1000 triggers the
	// question.
	if(dataCb.isSelected()&&
		!dataTagRb.isSelected() &&
		task.getRestoreData() &&
		task.getPatial()&&
		task.getRestoreTime()!=dMin &&
		task.getSrcPath().size()>0 &&
		!showPartialWarning()
		){
		return false;
		}

	// Equal start and end times pass; a start after the end is rejected.
	if(logTimeRb.isSelected() && logTimeStartCb.isSelected() && logTimeEndCb.isSelected()){
		if(logStartTimeChooser.getUnixTime() > logEndTimeChooser.getUnixTime()){
			Utilities.showErrorMessage(OracleStringBank.dialog_OracleRstDialog_key28.getI18n());
			logEndTimeChooser.requestFocus();
			return false;
			}
		}
		
	// Equal LSNs pass; start 200 with end 100 is rejected.
	if(logLSNRb.isSelected() && logLSNStartCb.isSelected() && logLSNEndCb.isSelected()){
		if(logLSNStartTf.getLong() > logLSNEndTf.getLong()){
			Utilities.showErrorMessage(OracleStringBank.dialog_OracleRstDialog_key29.getI18n());
			logLSNEndTf.requestFocus();
			return false;
			}
		}
	// Reset database is refused when the task reports no catalog.
	if (task.getNoCatalog() && resetDatabaseCb.isSelected()){
		Utilities.showErrorMessage(OracleStringBank.dialog_OracleRstDialog_key30.getI18n());
		return false;
	}
		
	return true;
}
	
/**
 * tt is in seconds. Widening to long before multiplying by 1000 avoids int overflow: 1,700,000,000
 * s becomes 1,700,000,000,000 ms, far beyond the int range. Past and present times pass silently,
 * while a future time asks the user and only a No rejects it.
 */
private boolean checkPassTime(int tt){
	if((long)tt*1000 > System.currentTimeMillis()){
		if(Utilities.showYesNoMessage(OracleStringBank.dialog_OracleRstDialog_key24.getI18n(),
				StringBank.WARNING.getI18n()) == JOptionPane.NO_OPTION)
			return false;
		else
			return true;
		}
	else
		return true;
}

public static boolean showPartialWarning() {
	// Any answer other than NO_OPTION counts as consent.
	if(Utilities.showYesNoMessage(OracleStringBank.dialog_OracleRstDialog_key31.getI18n(),
		    StringBank.WARNING.getI18n()) == JOptionPane.NO_OPTION)
		       return false;
	else
		       return true;
}

/**
 * Loads the task into the panel, the reverse of updateTask. In each section the sub-controls are
 * filled before the section box, and then the section's enabler is called explicitly. setSelected
 * fires an item event only on a change, so the explicit call keeps the enabled states right even
 * when the box already held the task's value.
 */
public void initAcordingToTask(){
	cfTimeCb.setSelected(task.getSpecifyControlFileTime());
	cfAutobackupCb.setSelected(task.getControlFileAutobackup());
	cfReplicateCb.setSelected(task.getControlFileReplicate());
	cfTimeChooser.setTime(task.getControlFileTime());
	cfFileCb.setSelected(task.getSpecifyControlFilePath());
	cfFileTf.setText(task.getControlPath());
	controlFileCb.setSelected(task.getControlFile());
	setCfPnEnabled();
	
	spfTimeCb.setSelected(task.getSpecifySPFileTime());
	spfTimeChooser.setTime(task.getSPFileTime());
	// The path box is set from the path flag; the SP file box is set from the SP file flag
	// below.
	spFileAsCb.setSelected(task.getSpecifySPFilePath());
	// SP file restore stays disabled below major version 9.
	if(task.getVersion().getMajorVersion() < 9)
		spFileCb.setEnabled(false);
	spFileTf.setText(task.getSPFilePath());
	spFileCb.setSelected(task.getSPFile());
	setSPfPnEnabled();
	
	logTimeStartCb.setSelected(task.getStartLog());
	logStartTimeChooser.setTime(task.getStartLogTime());
	logTimeEndCb.setSelected(task.getEndLog());
	logEndTimeChooser.setTime(task.getEndLogTime());
	logLSNStartCb.setSelected(task.getStartLSN());
	logLSNStartTf.setText(task.getStartLSNNum());
	logLSNEndCb.setSelected(task.getEndLSN());
	logLSNEndTf.setText(task.getEndLSNNum());
	logTargetTf.setText(task.getLogTaget());
	// Code 1 selects LSN; any other value, 0 included, selects log time.
	if(task.getArchiveLogBy() == 1)
		logLSNRb.setSelected(true);
	else	
		logTimeRb.setSelected(true);
	logCb.setSelected(task.getArchiveLog());
	setLogPnEnabled();
	
	// 0 selects latest, 1 selects point in time, and any other value selects tag.
	int rMode = task.getRestoreFrom();
	if(rMode == 0){
		dataLatestRb.setSelected(true);
		}
	else if(rMode == 1)
		dataTimeRb.setSelected(true);
	else 
		dataTagRb.setSelected(true);
		
	dataTagTf.setText(task.getRestoreTag());
	dataTimeChooser.setTime(task.getRestoreTime());
	dataReadOnlyCb.setSelected(task.getCheckReadOnly());
	dataCb.setSelected(task.getRestoreData());
	setDataPnEnabled();
	
	// 1 selects point in time, 2 selects SCN, and any other value selects current.
	rMode = task.getRecoverFrom();
	if(rMode == 1)
		recoverTimeRb.setSelected(true);
	else if(rMode == 2)
		recoverSCNRb.setSelected(true);
	else 
		recoverCurrentRb.setSelected(true);
		
	recoverSCNTf.setText(task.getSCN());
	recoverTimeChooser.setTime(task.getRecoverTime());
	recoverCb.setSelected(task.getRecover());
	// recoverCb's enabled state comes from the task before setRecoverPnEnabled applies the
	// partial-task rule to the radios.
	recoverCb.setEnabled(task.isRecoverEnable());
	setRecoverPnEnabled();

	// Open DB is enabled if data or recover is checked; its selection and the reset-logs index are
	// then loaded, and initStateOfResetLogsCombo forces index 0 when Open DB is not both enabled
	// and checked.
	this.openDbCb.setEnabled( this.dataCb.isSelected() || this.recoverCb.isSelected() );
	this.openDbCb.setSelected( this.task.getOpenDb() );
	this.resetLogsCx.setSelectedIndex( task.getResetLogs() );
	this.initStateOfResetLogsCombo();
	this.resetDatabaseCb.setSelected( this.task.resetDatabase );
	this.noRedoLogCb.setSelected( this.task.getNoRedoLog() );
	validateCb.setSelected(task.getValidate());
	// Same 10g and client test as in initG and updateTask.
	if(task.isOracle10gOrMore() && ClientsUtil.getInstance(getContext()).is70OrMoreRecentClient(task.getClient().getId())  )
		enableRestoreFailoverCb.setSelected(task.isExtendedOptionSet(28));
	maxOpenFilesTf.setInt(task.getMaxOpenFiles());
	
	setInCarnationTf.setInt(task.getIncarnation());
	uiSetDBIdCb.setSelected(task.isExtendedOptionSet(44));
	revertCh.setSelected(task.isExtendedOptionSet(64));
	// For a checked recover box, reruns the recover enabling after the Open DB and reset-logs
	// values are loaded.
	if(recoverCb.isSelected())
		setRecoverPnEnabled();
	// Validation is applied last, so its restrictions win over everything loaded above.
	this.actionValidateCbStateChanged();
}

private void initStateOfResetLogsCombo( )
{
	// The combo is usable only when Open DB is both enabled and checked; otherwise index 0 is
	// forced.
	this.resetLogsCx.setEnabled(this.openDbCb.isEnabled() && this.openDbCb.isSelected());
   	this.resetLogsLb.setEnabled(this.resetLogsCx.isEnabled());
   	if( !this.resetLogsCx.isEnabled() ) this.resetLogsCx.setSelectedIndex(0);
}

/**
 *  release resources
 */
public void collectGarbage() {
	System.out.println("Disposing .............................."+this.getClass());
	try{
		// Sets every non-primitive field declared by the runtime class to null through reflection,
		// components included, so the panel cannot be used afterwards. Any exception ends the loop
		// and is swallowed, leaving the remaining fields as they were.
		Field[] fields = this.getClass().getDeclaredFields();
		for(int i=0; i < fields.length; i++) {
			if(fields[i].getType().isPrimitive()) continue;
			fields[i].set(this,null);
		}
	}catch(Exception e){}
	
}

public JPanel getCombinedPanel(){
	// These getters return null after collectGarbage.
	return combinedPanel;
}

public JPanel getControlSPfilePanel(){
	return controlSPfilePanel;
}

public JPanel getRecoverPanel(){
	return recoverPanel;
}
}
