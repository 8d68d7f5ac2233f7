/*
 * Lets a user view and edit the job management settings held on the server, then sends the edited
 * settings back when OK is pressed. The constructor fetches one JobManagementSettings object.
 * preInit then creates the widgets and caches its general, update, priority and restart
 * sub-objects, constructUI builds the tabs, postInit hides the pre-emption controls, and
 * populateFields copies values into the widgets. Each step reads fields set by the step before it.
 * Three table models and one RestartOptionsPanel per job type hold the values the user edits, and
 * saveChanges copies the plain widgets and restart panels back into the cached objects.
 * okButtonActionPerformed first validates the restart options, then saves, submits the same
 * settings object and closes unless the server reports an error or warning.
 */
package telnerex.controlpanel;

import telnerex.commcell.CommCellAware;
import telnerex.commcell.CommcellStringBank;
import telnerex.commcell.ErrorRuleDialog;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.common.ui.HourMinComponent;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.NumericDocument;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.SList;
import telnerex.cte.component.SortedComboBoxModel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.NTable;
import telnerex.dialog.PDialog;
import telnerex.frame.BaseFrame;
import telnerex.ida.common.Utils;
import telnerex.jobmanager.JobManagerDialog;
import telnerex.jobmanager.JobmanagerStringBank;
import telnerex.msgs.App.AgentTypeJobUpdateInterval;
import telnerex.msgs.App.AgentTypePriority;
import telnerex.msgs.App.GenericEntityResponse;
import telnerex.msgs.App.GenericResp;
import telnerex.msgs.App.GetJobManagementSettingsRequest;
import telnerex.msgs.App.GetJobManagementSettingsResponse;
import telnerex.msgs.App.JobManagementGeneralSettings;
import telnerex.msgs.App.JobManagementSettings;
import telnerex.msgs.App.JobPrioritySettings;
import telnerex.msgs.App.JobRestartSettings;
import telnerex.msgs.App.JobTypePriority;
import telnerex.msgs.App.JobTypeRestartSetting;
import telnerex.msgs.App.JobUpdatesSettings;
import telnerex.msgs.App.PriorityPrecedenceForJobs;
import telnerex.msgs.App.SetJobManagementSettingsRequest;
import telnerex.msgs.App.SetJobManagementSettingsResponse;
import telnerex.net.IdNameItem;
import telnerex.net.XMLServerObject;
import telnerex.oem.OEMType;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

public class JobManagerDialogXML extends PDialog implements CommCellAware
{

    protected IContext context;

	protected ErrorRuleDialog errorRuleDialog;
	/**
	 * Whole settings tree returned by the server; okButtonActionPerformed sends this same object
	 * back, so every edit must end up in it or in the sub-objects cached below.
	 */
	protected JobManagementSettings jobManagementSettings;
	/**
	 * Sub-object references taken from jobManagementSettings in preInit; populateFields reads them
	 * and saveChanges writes into them.
	 */
	protected JobManagementGeneralSettings generalSettings;
	protected JobUpdatesSettings jobUpdateSettings;
	protected JobPrioritySettings jobPrioritySettings;
	protected JobRestartSettings jobRestartSettings;

	protected JPanel jobManagementGeneralPanel;
	protected JPanel jobPrioritiesPanel;
	protected JPanel jobRestartPanel;
	protected JPanel jobUpdatePanel;
	/**
	 * Holds the three pre-emption check boxes; postInit hides it when all three pre-emption flags
	 * are off on the server, and constructUI disables it for one OEM type.
	 */
	protected JPanel jobPreEmptionPanel;
	protected JPanel generalPanel;

	/**
	 * CardLayout container with one RestartOptionsPanel per job type, added in the sorted order of
	 * the job type restart list; saveChanges and isRestartOptionsValid walk it by index and cast
	 * every child to RestartOptionsPanel.
	 */
	protected JPanel restartOptionsContainer;

	protected JCheckBox backupsPreemptOtherCb;
	protected JCheckBox restorePreemptOtherCb;
	protected JCheckBox backupPreemptAuxiliaryCb;
	protected JCheckBox backupDisabledClientsCb;
	protected JCheckBox queueJobCb;
	protected JCheckBox queueScheduledJobsCb;
	protected JCheckBox allowPastOperationCb;
	protected JCheckBox allowPastDisabledActivityCb;
	protected JCheckBox enableMultiplexing;
	protected JCheckBox enableMultiplexingDBAgents;
	protected JCheckBox enableJobThrottle;

	protected JSLabel jobAliveCheckIntervalLabel;
	protected JSLabel highWaterMarkLabel;

	protected JNumericTextField jobLivenessIntervalField;
	protected JNumericTextField highWatermarkLevel;
	protected JNumericTextField retryTimeTF;
	protected JNumericTextField updateIntervalForFileReplicationField;
	
	/**
	 * Numeric field limited to 0..9 that editor wraps as the cell editor of the agent type
	 * priority table.
	 */
	protected JNumericTextField priorityFieldEditor;

	protected SComboBox priorityPrecedenceField;

	protected NTable agentTypePriorityTable;
	protected NTable jobTypePrioritiesTable;
	protected NTable jobUpdateIntervalsTable;

	protected AgentTypePrioritiesTableModel agentTypePriorityTableModel;
	protected JobTypePrioritiesTableModel jobTypePrioritiesTableModel;
	protected JobUpdateTableModel jobupdateIntervalTableModel;
	
	protected SList jobTypesList;

	/**
	 * Editor for the agent type priority table, created in createJobPriorityPanel around
	 * priorityFieldEditor.
	 */
	protected MyEditor editor;

	/**
	 * Upper bound of the high watermark field; starts at 3000 and is raised by
	 * getHighWatermarkLevel when the server already holds a larger value.
	 */
	protected int max_watermark_lvl = 3000;
	
	/**
	 * Floor for the max restarts limit: preInit never sets allowedMaxRestartVal below this value.
	 */
	private final static int MAX_RESTART_MAX_VAL = 100;
	
	/**
	 * Upper limit of every RestartOptionsPanel max restarts field; preInit must set it before
	 * getJobTypesList builds the panels, because their field initializers read it.
	 */
	private int allowedMaxRestartVal = 0;

	public JobManagerDialogXML(IContext cont)
	{
		// Delegates with editing enabled.
		this (cont, true);
	}

	public JobManagerDialogXML(IContext cont, boolean isEditable)
	{
        super(cont);        

		// get Job Manager settings

		jobManagementSettings = getJobManagementSettings();
		// getJobManagementSettings returns null on any failure; the constructor then stops here,
		// so no tab or widget is built and no later step runs.
		if(jobManagementSettings == null)
			return;		
		
		// Order matters: constructUI places widgets that preInit creates, postInit hides a panel
		// that preInit creates, and populateFields needs the combo box entries that constructUI
		// adds.
		preInit();
		constructUI();
		postInit();
		populateFields();
		setEditable(isEditable);
	}
	
	/**
	 * Hides the whole pre-emption panel when the server reports that none of the three kinds of
	 * pre-emption is enabled; RestartOptionsPanel hides its preemptable box under the same
	 * condition.
	 */
	private void postInit()
	{
		if ((!jobManagementSettings.getGeneralSettings().getBackupsPreemptsOtherBackups()) 
				&& (!jobManagementSettings.getGeneralSettings().getRestorePreemptsOtherJobs()) 
				&& (!jobManagementSettings.getGeneralSettings().getBackupsPreemptsAuxilaryCopy()))
			jobPreEmptionPanel.setVisible(false);
	}

	/**
	 * Copies the cached settings into the widgets. The restart options are not set here because
	 * each RestartOptionsPanel gets its values when getJobTypesList creates it.
	 */
	private void populateFields() 
	{
			
		jobLivenessIntervalField.setText(String.valueOf(generalSettings.getJobAliveCheckIntervalInMinutes()));
		// getHighWatermarkLevel may raise the field's maximum before the text is set, so a server
		// value above 3000 is kept.
		highWatermarkLevel.setText(getHighWatermarkLevel(generalSettings));
		queueJobCb.setSelected(generalSettings.getQueueJobsIfConflictingJobsActive());
		allowPastDisabledActivityCb.setSelected(generalSettings.getQueueJobsIfActivityDisabled());
		allowPastOperationCb.setSelected(generalSettings.getAllowRunningJobsToCompletePastOperationWindow());
		queueScheduledJobsCb.setSelected(generalSettings.getQueueScheduledJobs());
		backupDisabledClientsCb.setSelected(generalSettings.getDoNotStartBackupsOnDisabledClient());
		enableMultiplexing.setSelected(generalSettings.getEnableMultiplexingForOracle());
		enableMultiplexingDBAgents.setSelected(generalSettings.getEnableMultiplexingForDBAgents());
		enableJobThrottle.setSelected(generalSettings.getEnableJobThrottleAtClientLevel());
		backupsPreemptOtherCb.setSelected(generalSettings.getBackupsPreemptsOtherBackups());
		restorePreemptOtherCb.setSelected(generalSettings.getRestorePreemptsOtherJobs());
		backupPreemptAuxiliaryCb.setSelected(generalSettings.getBackupsPreemptsAuxilaryCopy());

		// Index 0 is Client and index 1 is AgentType, the order in which createJobPriorityPanel
		// adds them; any value other than Client selects index 1. saveChanges maps the index back
		// the same way.
		if(jobPrioritySettings.getPriorityPrecedence() == PriorityPrecedenceForJobs.Client)
			priorityPrecedenceField.setSelectedIndex(0);
		else
			priorityPrecedenceField.setSelectedIndex(1);

		retryTimeTF.setText(String.valueOf(jobManagementSettings.getJobRestartSettings().getStartPhaseRetryIntervalInMinutes()));
		
		updateIntervalForFileReplicationField.setText(String.valueOf(jobUpdateSettings.getStateUpdateIntervalForContinuousDataReplicator()));
		
	}

	/**
	 * Creates the panels, check boxes, numeric fields, tables and their models, then caches the
	 * settings sub-objects; it runs only after the constructor has confirmed that the settings are
	 * non-null.
	 */
	private void preInit() 
	{
		int maxRestartValFromProp = Utilities.getMaxRetart();
		// Takes the larger of the configured value and 100: a configured value of 250 gives 250,
		// and a configured value of 30 gives 100.
		allowedMaxRestartVal = maxRestartValFromProp > MAX_RESTART_MAX_VAL ? maxRestartValFromProp : MAX_RESTART_MAX_VAL;

		jobManagementGeneralPanel = new JPanel(new GridBagLayout());
		jobPrioritiesPanel = new  JPanel(new GridBagLayout());
		jobRestartPanel = new JPanel(new GridBagLayout());
		jobUpdatePanel = new JPanel(new GridBagLayout());
		generalPanel = new JPanel(new GridBagLayout());
		jobPreEmptionPanel = new JPanel(new BorderLayout());

		restartOptionsContainer = new JPanel();
		
		errorRuleDialog = new ErrorRuleDialog(getContext());

		backupsPreemptOtherCb = new JCheckBox(JobmanagerStringBank.Backups_Preempts_Other_Backups.getI18n());
		restorePreemptOtherCb = new JCheckBox(JobmanagerStringBank.Restore_Preempts_Other_Jobs.getI18n());
		backupPreemptAuxiliaryCb = new JCheckBox(JobmanagerStringBank.Backups_Preempts_Auxiliary_Copy.getI18n());
		// Accepts 1 up to Integer.MAX_VALUE. Its preferred width is set to 50 pixels, and the same
		// Dimension object is reused for the watermark field so both get one size.
		jobLivenessIntervalField = new JNumericTextField("2", new NumericDocument(1,Integer.MAX_VALUE));
		Dimension preferredSize = this.jobLivenessIntervalField.getPreferredSize();
		preferredSize.width = 50;
		this.jobLivenessIntervalField.setPreferredSize(preferredSize);

		// Bounded by max_watermark_lvl as it stands now, 3000 unless getHighWatermarkLevel raises
		// it later.
		highWatermarkLevel = new JNumericTextField("1", new NumericDocument(1,max_watermark_lvl));
		this.highWatermarkLevel.setPreferredSize(preferredSize);

		// Start phase retry interval, 1 to 9999 minutes, four columns wide.
		retryTimeTF = new JNumericTextField("10", 4, new NumericDocument(1,9999));
		
		// State update interval for continuous data replication, accepting 1 up to
		// Integer.MAX_VALUE.
		updateIntervalForFileReplicationField = new JNumericTextField("5", new NumericDocument(1,Integer.MAX_VALUE));
		
		priorityFieldEditor = new JNumericTextField("1",new NumericDocument(0, 9));

		jobAliveCheckIntervalLabel = new JSLabel(JobmanagerStringBank.Job_Alive_Check_Interval_3Mins47.getI18n());
		// Mnemonics let keyboard users jump to the labelled field or toggle the check box.
		this.jobAliveCheckIntervalLabel.setDisplayedMnemonic('J');

		highWaterMarkLabel = new JSLabel(JobmanagerStringBank.High_Watermark_Level.getI18n());
		this.highWaterMarkLabel.setDisplayedMnemonic('H');

		queueJobCb = new JCheckBox(JobmanagerStringBank.Queue_jobs_if_other_conflicting_jobs_are_active.getI18n());
		queueScheduledJobsCb = new JCheckBox(JobmanagerStringBank.Queue_Scheduled_Jobs.getI18n());
		allowPastOperationCb = new JCheckBox(JobmanagerStringBank.jobmanager_JobManagerDialog_key2.getI18n());
		allowPastDisabledActivityCb = new JCheckBox(JobmanagerStringBank.Queue_Jobs_if_activity_is_disabled.getI18n());
		backupDisabledClientsCb = new JCheckBox(JobmanagerStringBank.Backup_Disabled_Clients.getI18n());
		enableMultiplexing = new JCheckBox(JobmanagerStringBank.enableMultiplexing.getI18n());
		enableMultiplexingDBAgents = new JCheckBox(JobmanagerStringBank.enableMultiplexingDBAgents.getI18n());
	    enableJobThrottle = new JCheckBox(JobmanagerStringBank.EnableJobThrottle.getI18n());

		this.queueJobCb.setMnemonic('q');
		this.queueScheduledJobsCb.setMnemonic('S');
		this.allowPastOperationCb.setMnemonic('a');
		this.allowPastDisabledActivityCb.setMnemonic('l');
		this.backupDisabledClientsCb.setMnemonic('B');


		// Preferred and maximum size are both fixed at 90 by 23, so the layout does not stretch
		// the combo box.
		priorityPrecedenceField = new SComboBox(new SortedComboBoxModel(false));
		Dimension d = new Dimension(90, 23);
		priorityPrecedenceField.setPreferredSize(d);
		priorityPrecedenceField.setMaximumSize(d);

		// Each NTable wraps its model. Data is loaded later, in createJobPriorityPanel and
		// createJobUpdatePanel.
		agentTypePriorityTableModel = new AgentTypePrioritiesTableModel();
		agentTypePriorityTable = new NTable(agentTypePriorityTableModel);
		agentTypePriorityTable.setMinimumSize(new Dimension(300, 120));
		agentTypePriorityTable.setPreferredSize(new Dimension(375, 120));

		jobTypePrioritiesTableModel = new JobTypePrioritiesTableModel();
		jobTypePrioritiesTable = new NTable(jobTypePrioritiesTableModel);
		
		jobupdateIntervalTableModel = new JobUpdateTableModel();
		jobUpdateIntervalsTable = new NTable(jobupdateIntervalTableModel);
		
		jobTypesList = new SList();
		
		// From here on the dialog edits these cached sub-objects, and they are the ones sent with
		// jobManagementSettings on OK.
		generalSettings = jobManagementSettings.getGeneralSettings();
		this.jobUpdateSettings = jobManagementSettings.getJobUpdatesSettings();
		jobPrioritySettings = jobManagementSettings.getJobPrioritySettings();
		jobRestartSettings = jobManagementSettings.getJobRestartSettings();
	}

	private void constructUI() 
	{
		// Centering is queued on the event thread so it runs after pack below has given the dialog
		// its final size.
		SwingUtilities.invokeLater(new Runnable(){
			public void run(){
				setLocationRelativeTo(BaseFrame.getInstance());
			}
		});
	
		setPreferredSize(new Dimension(660,570));
		GridBagConstraints gbcButtons = new GridBagConstraints();

		// Tab order fixes indices 0 to 2, which addIDForTab maps to help topics. The error control
		// tab comes from ErrorRuleDialog, and its own saveChanges runs on OK.
		tabbedPane.addTab(StringBank.GENERAL.getI18n(), createJobManagementGeneralPanel());
		tabbedPane.addTab(JobmanagerStringBank.Job_Priorities.getI18n(), createJobPriorityPanel());
		tabbedPane.add(JobmanagerStringBank.Job_Restarts.getI18n(), createJobRestartPanel());
		tabbedPane.add(JobmanagerStringBank.Job_Updates.getI18n(), createJobUpdatePanel());
		tabbedPane.add(CommcellStringBank.Error_Control, errorRuleDialog.getMainPane());

		// For this OEM type the pre-emption check boxes are disabled and the priority tab's
		// contents are hidden.
		if(OEMType.isLittleQOem())
		{
			Utilities.disableComponent(jobPreEmptionPanel, true);
			jobPrioritiesPanel.setVisible(false);
		}

		jobLivenessIntervalField.getTextField().requestFocus();

		createHelpBroker(Utilities.MAINHELPMODULE);
		addIDForTab(0, "english-en-us-main-nt-NO_TOCHEADINGS.txt-CommCellProperties(JobManager)");
		addIDForTab(1, "english-en-us-main-nt-NO_TOCHEADINGS.txt-JobManagement(Tab2)");
		addIDForTab(2, "english-en-us-main-nt-NO_TOCHEADINGS.txt-JobManagement(JobUpdates)");

		pack();

	}
	
	/**
	 * Builds the job update tab: a table of per-agent-type protection and recovery update
	 * intervals, plus the replication interval field below it.
	 */
	private Component createJobUpdatePanel() 
	{
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.insets = new Insets(12,15,6,20);
		
		List<AgentTypeJobUpdateInterval> agentTypeJobUpdateIntervalList = jobManagementSettings.getJobUpdatesSettings().getAgentTypeJobUpdateIntervalList();
		
		// Sorts the interval list in place by agent type name, ignoring case, before handing it to
		// the model, so rows start in alphabetical order.
		Collections.sort(agentTypeJobUpdateIntervalList, new Comparator<AgentTypeJobUpdateInterval>()
				{
					public int compare(AgentTypeJobUpdateInterval agentTypeJobUpdateInterval1, 
								AgentTypeJobUpdateInterval agentTypeJobUpdateInterval2)
					{
						return agentTypeJobUpdateInterval1.getAgentTypeEntity().getAppTypeName().compareToIgnoreCase(agentTypeJobUpdateInterval2.getAgentTypeEntity().getAppTypeName());
					}
		
				});

		this.jobupdateIntervalTableModel.setData(agentTypeJobUpdateIntervalList);
		this.jobUpdateIntervalsTable.getTable().getTableHeader().setReorderingAllowed(false);
		
		// Integer cells are edited through a JNumericTextField. The JCheckBox passed to
		// DefaultCellEditor only satisfies the super constructor and is never returned as the
		// editor.
		jobUpdateIntervalsTable.getTable().setDefaultEditor(Integer.class, new DefaultCellEditor(new JCheckBox())
				{
	
					// create your editing component
		
					NumericDocument validator = new NumericDocument(1, Integer.MAX_VALUE);
					
					JNumericTextField fieldEditor = new JNumericTextField("0", validator);
		
					// create an editing component that will be returned to the
		
					// Jtable to use to edit the data in the cell
		
					public Component getTableCellEditorComponent(JTable table,
		
					Object value, boolean isSelected, int row, int column)
		
					{
		
						if(column==3)			
						{
							// step by doubling, limited to 8..32768
							fieldEditor.setIncrementalValue(2);	
							fieldEditor.setIncrementalMode(1);
							fieldEditor.getTextField().setMaxValue(32768);
							fieldEditor.getTextField().setMinValue(8);
						}
						else
						{
							// Ordinary interval cells step by one and accept 1 up to
							// Integer.MAX_VALUE.
							fieldEditor.setIncrementalValue(1);	
							fieldEditor.setIncrementalMode(0);
							fieldEditor.getTextField().setMaxValue(Integer.MAX_VALUE);
							fieldEditor.getTextField().setMinValue(1);
						}
		
						// Cells reaching this editor hold Integer values, as declared by
						// JobUpdateTableModel.getColumnClass, so the cast holds for the protection
						// and recovery columns.
						fieldEditor.setInt(((Integer) value).intValue());
		
						return fieldEditor;
		
					}
		
					public Object getCellEditorValue()
						{
		
						int editingColumn = jobUpdateIntervalsTable.getTable().getEditingColumn();
						int editingRow = jobUpdateIntervalsTable.getTable().getEditingRow();
						
						int modelColumn = jobUpdateIntervalsTable.getUnsortedColumn(jobUpdateIntervalsTable.getTable().getEditingColumn());
						
						// Accept any value between 8 and 32768, but commit only powers of two
						if (modelColumn == 3) 
						{
							int fieldValueInt = fieldEditor.getInt();
							int powerOfTwoVal = (int) (Math.log(fieldValueInt)/ Math.log(2)) ;
							
							if(powerOfTwoVal < 3 | powerOfTwoVal > 15)
							{
								// out of range: keep the current value
								return jobupdateIntervalTableModel.getValueAt(jobUpdateIntervalsTable.getUnsortedRow(editingRow),jobUpdateIntervalsTable.getUnsortedColumn(editingColumn));
							}
							else
							{
								if (fieldValueInt != ((int)Math.pow(2,powerOfTwoVal))) 
								{
									return(new Integer((int)Math.pow(2,powerOfTwoVal)));
								}
							} 
						} 
						// Otherwise the typed number is committed unchanged, and
						// JobUpdateTableModel.setValueAt writes it into the matching
						// AgentTypeJobUpdateInterval.
						return new Integer(fieldEditor.getInt());
					}
				});
				
		

		TableColumn column0 = jobUpdateIntervalsTable.getTable().getColumnModel().getColumn(0);
		
		// The initial view sort is ascending by the agent type column, matching the order sorted
		// above.
		jobUpdateIntervalsTable.sortByColumn(0, true);
		column0.setPreferredWidth(200);
		
		// The titled table panel takes the full-width first row because gbc uses REMAINDER and
		// fills both ways.
		JPanel jobUpdateIntervalsTablePane = new JPanel(new BorderLayout());
		jobUpdatePanel.add(jobUpdateIntervalsTablePane,gbc);
		jobUpdateIntervalsTablePane.add(jobUpdateIntervalsTable);	
		jobUpdateIntervalsTablePane.setBorder(BorderFactory.createTitledBorder(JobmanagerStringBank.Job_Update_Interval.getI18n()));
		
		// The label sits in column one and the numeric field ends the row; only the field's cell
		// takes the extra horizontal weight.
		GridBagConstraints gbc2 = new GridBagConstraints();
		gbc2.anchor = GridBagConstraints.WEST;
		gbc2.insets = new Insets(6,15,6,10);
		jobUpdatePanel.add(new JSLabel(JobmanagerStringBank.jobmanager_JobRestartConfigPanel_key16.getI18n()),gbc2);
		
		gbc2 = new GridBagConstraints();
		gbc2.gridwidth = GridBagConstraints.REMAINDER;
		gbc2.weightx = 1.0;
		gbc2.anchor = GridBagConstraints.WEST;
		gbc2.insets = new Insets(6,10,6,20);
		jobUpdatePanel.add(this.updateIntervalForFileReplicationField,gbc2);
				
		// Narrows the field to 50 pixels, keeping its preferred height.
		this.setPreferredSizeForNumericField(this.updateIntervalForFileReplicationField);

		return jobUpdatePanel;
	}
	
	
	/**
	 * Builds the job restart tab: a job type list on the left switches a card panel holding that
	 * type's RestartOptionsPanel, and a start phase retry field sits below.
	 */
	private Component createJobRestartPanel() 
	{
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.insets = new Insets(12,15,6,20);
		
		// Final so the selection listener below can switch cards.
		final CardLayout layout = new CardLayout();
		
		this.restartOptionsContainer.setLayout(layout);

	
		// getJobTypesList also creates and adds one RestartOptionsPanel card per job type as a
		// side effect. A second call would add duplicate cards and break the index pairing in
		// saveChanges.
		this.jobTypesList.setListData(getJobTypesList());
		// Selecting index 0 before the listener is attached changes no card; CardLayout already
		// shows the first card added, which belongs to the same first sorted job type.
		this.jobTypesList.setSelectedIndex(0);
	    this.jobTypesList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	    this.jobTypesList.addListSelectionListener(new ListSelectionListener()
	    	{
			public void valueChanged(ListSelectionEvent e) 
			{
				// Looks up the card by the string of the selected IdNameItem. Each card was added
				// under its panel's toString, which is the job type name.
				layout.show(restartOptionsContainer, jobTypesList.getSelectedValue().toString());
			}
	    	});
		
		// Scrollpane for list
		JScrollPane listPane = new JScrollPane(this.jobTypesList);
		// Wraps the scroll pane's existing border inside a titled one, so both are drawn.
		listPane.setBorder(BorderFactory.createCompoundBorder(
			BorderFactory.createTitledBorder(StringBank.JOB_TYPE_1.getI18n()), listPane.getBorder()));	

		JPanel restartPanel = new JPanel(new BorderLayout());
		
		restartPanel.add(listPane,"West");
		
		restartPanel.add(restartOptionsContainer);
		restartPanel.setBorder(BorderFactory.createTitledBorder(JobmanagerStringBank.Job_Restart.getI18n()));


		listPane.setPreferredSize(new Dimension(200,200));	

		jobRestartPanel.add(restartPanel, gbc);
	
		GridBagConstraints gbc2 = new GridBagConstraints();
		gbc2.anchor = GridBagConstraints.WEST;
		gbc2.insets = new Insets(6,15,6,10);
		jobRestartPanel.add(new JSLabel(JobmanagerStringBank.Start_Phase_Retry_Interval_3Mins4.getI18n()),gbc2);
		
		gbc2 = new GridBagConstraints();
		gbc2.gridwidth = GridBagConstraints.REMAINDER;
		gbc2.weightx = 1.0;
		gbc2.anchor = GridBagConstraints.WEST;
		gbc2.insets = new Insets(6,10,6,20);
		jobRestartPanel.add(this.retryTimeTF,gbc2);
				
		this.setPreferredSizeForNumericField(this.retryTimeTF);

		return jobRestartPanel;
	}

	/**
	 * Builds the priorities tab: the precedence combo box, the job type priority table and the
	 * agent type priority table, with both tables editable only in their priority column.
	 */
	private Component createJobPriorityPanel()
	{
		
		SortedComboBoxModel sortedModel = ((SortedComboBoxModel)this.priorityPrecedenceField.getModel());
		// Clears earlier entries so a repeated call does not duplicate the two precedence choices
		// that populateFields selects by index.
		if(sortedModel.getSize()>0)
			sortedModel.removeAllElements();
		sortedModel.addElement(PriorityPrecedenceForJobs.Client);
		sortedModel.addElement(PriorityPrecedenceForJobs.AgentType);
				
		JPanel priorityPrecePanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 4));
		priorityPrecePanel.add(new JSLabel(JobmanagerStringBank.Priority_Precedence7.getI18n()));
		priorityPrecePanel.add(priorityPrecedenceField);

		// Job type priorities keep the order they arrived in; only the agent type list is sorted
		// below.
		List<JobTypePriority> jobTypePriorities = this.jobPrioritySettings.getJobTypePriorityList();
		this.jobTypePrioritiesTableModel.setData(jobTypePriorities);

		List<AgentTypePriority> agentTypePriorities = this.jobPrioritySettings.getAgentTypePriorityList();
		// Sorts agent type priorities in place by application type name, ignoring case.
		Collections.sort(agentTypePriorities, new Comparator<AgentTypePriority>()
		{
			public int compare(AgentTypePriority agentTypePriority1, 
					AgentTypePriority agentTypePriority2)
			{
				return agentTypePriority1.getAgentTypeEntity().getAppTypeName().compareToIgnoreCase(agentTypePriority2.getAgentTypeEntity().getAppTypeName());
			}

		});
		this.agentTypePriorityTableModel.setData(agentTypePriorities);

		jobTypePrioritiesTable.getTable().getTableHeader().setReorderingAllowed(false);
		jobTypePrioritiesTable.getTable().getColumnModel().getColumn(0).setPreferredWidth(280);
		
		jobTypePrioritiesTable.setMinimumSize(new Dimension(300, 80));
		jobTypePrioritiesTable.setPreferredSize(new Dimension(375,80));
		// Job type priorities are limited to 0..9. The table property makes Swing stop editing
		// when focus leaves the table, so a typed value reaches the model.
		jobTypePrioritiesTable.getTable().setDefaultEditor(Integer.class, new JobManagerDialog.MyEditor(new JNumericTextField("0", new NumericDocument(0, 9))));
		jobTypePrioritiesTable.getTable().putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
		
		agentTypePriorityTable.getTable().getTableHeader().setReorderingAllowed(false);
		agentTypePriorityTable.getTable().getColumnModel().getColumn(0).setPreferredWidth(280);
		// Agent type priorities use the shared priorityFieldEditor, also limited to 0..9.
		editor = new MyEditor(priorityFieldEditor);
		agentTypePriorityTable.getTable().setDefaultEditor(Integer.class, editor);

		jobPrioritiesPanel.setLayout(new GridBagLayout());

		// The precedence row and the job type table take their preferred height, and the agent
		// type table fills what remains.
		LayoutUtils.addRow(jobPrioritiesPanel, priorityPrecePanel);
		LayoutUtils.addRow(jobPrioritiesPanel, jobTypePrioritiesTable);
		LayoutUtils.fillRemaining(jobPrioritiesPanel, agentTypePriorityTable);

		return jobPrioritiesPanel;

	}

	/**
	 * Builds the general tab: the interval and watermark fields and the queueing and multiplexing
	 * check boxes in one titled panel, with the pre-emption box stacked beneath it.
	 */
	private Component createJobManagementGeneralPanel()
	{	
		generalPanel.setBorder(new TitledBorder(StringBank.GENERAL.getI18n()));

		Utils.addRow(generalPanel, new JSLabel(JobmanagerStringBank.Job_Alive_Check_Interval_3Mins47.getI18n()), jobLivenessIntervalField);
		this.jobAliveCheckIntervalLabel.setLabelFor(this.jobLivenessIntervalField.getTextField());

		Utils.addRow(generalPanel, this.highWaterMarkLabel, this.highWatermarkLevel);
		this.highWaterMarkLabel.setLabelFor(this.highWatermarkLevel.getTextField());

		// The true flag on the first check box row is passed to Utils.addRow along with the row.
		Utils.addRow(generalPanel, null, queueJobCb, true);
		Utils.addRow(generalPanel, null, allowPastDisabledActivityCb);
		Utils.addRow(generalPanel, null, allowPastOperationCb);
		Utils.addRow(generalPanel, null, queueScheduledJobsCb);
		Utils.addRow(generalPanel, null, backupDisabledClientsCb);
		Utils.addRow(generalPanel, this.enableMultiplexing);
		Utils.addRow(generalPanel, this.enableMultiplexingDBAgents);
		Utils.addRow(generalPanel, this.enableJobThrottle);

		// The three pre-emption boxes stack vertically with a small inset inside
		// jobPreEmptionPanel.
		Box box = new Box(BoxLayout.Y_AXIS);
		box.add(backupsPreemptOtherCb);
		box.add(restorePreemptOtherCb);
		box.add(backupPreemptAuxiliaryCb);
		box.setBorder(new EmptyBorder(5, 10, 5, 5));
		jobPreEmptionPanel.add(box, BorderLayout.CENTER);
		jobPreEmptionPanel.setBorder(new TitledBorder(JobmanagerStringBank.Job_Pre15Emption_Control.getI18n()));

		// Both sub-panels take full rows, and fillRemaining pushes them to the top of the tab.
		Utils.addRow(this.jobManagementGeneralPanel, null, generalPanel, true);
		Utils.addRow(this.jobManagementGeneralPanel, null, jobPreEmptionPanel, true);
		Utils.fillRemaining(jobManagementGeneralPanel);
		return this.jobManagementGeneralPanel;

	}

	/**
	 * Handles OK: validate, write widgets into the settings, send them, and close unless something
	 * went wrong.
	 */
	public void okButtonActionPerformed(ActionEvent arg0) 
	{		
		// Invalid restart options keep the dialog open. isRestartOptionsValid has already queued
		// the message and selected the offending job type.
		if(!isRestartOptionsValid())
			return;
		
		// Both saves write into in-memory objects before the request is built; the error rule
		// dialog's saveChanges is only called when this dialog's saveChanges returns true.
		if(this.saveChanges() && errorRuleDialog.saveChanges())
		{
			SetJobManagementSettingsRequest requestMsg = new SetJobManagementSettingsRequest();
			// The whole settings tree is sent, including parts the user did not touch.
			requestMsg.setJobManagementSettings(jobManagementSettings);

			SetJobManagementSettingsResponse responseMsg = null;
			try 
			{
				Object object = XMLServerObject.getInstance(getContext()).requestServer(requestMsg);
				// Any other response type leaves responseMsg null, so the checks below are skipped
				// and the dialog closes as on success.
				if(object instanceof SetJobManagementSettingsResponse)
				{
					responseMsg = (SetJobManagementSettingsResponse) object;
				}
				if(responseMsg !=null){
					List<GenericEntityResponse> respEntityList = responseMsg.getResponse();
					

					// Only the first entity response is checked. An error code above zero is
					// reported before a warning, and either one returns early so the dialog stays
					// open for another try.
					if(respEntityList != null && respEntityList.size() >0) {
						GenericEntityResponse respEntity = respEntityList.get(0);

						if(respEntity != null && respEntity.getErrorCode() > 0) {
							Utilities.showErrorMessage(respEntity.getErrorString(), StringBank.MESSAGE_1.getI18n());
							responseMsg = null;
							return;
						}

						if(respEntity != null && respEntity.getWarningCode() > 0) {
							Utilities.showWarningMessage(respEntity.getWarningMessage());
							responseMsg = null;
							return;
						}
					}
				}

			} catch (RemoteException e) {
				// A failed request shows its message and keeps the dialog open with the user's
				// edits intact.
				Utilities.showErrorMessage(e.getMessage());
				return;
			}
		}
		// Reached after a successful send, or when either save returns false.
		this.dispose();
	}

	/**
	 * Copies every widget value into the cached settings objects. The table models have already
	 * written their cells into the same objects, once any pending edits are committed.
	 */
	public boolean saveChanges() 
	{
		// Commit the value of table cell editor in to table model
		if(this.jobTypePrioritiesTable.getTable().isEditing()) {
			// Committing an active cell edit first pushes the value typed in a cell into its
			// model; without this, the last value typed into a table would be lost.
			this.jobTypePrioritiesTable.getTable().getCellEditor().stopCellEditing();
		}
		
		if (this.jobUpdateIntervalsTable.getTable().getCellEditor() != null)
			this.jobUpdateIntervalsTable.getTable().getCellEditor().stopCellEditing();
		
		if (this.agentTypePriorityTable.getTable().getCellEditor() != null)
			this.agentTypePriorityTable.getTable().getCellEditor().stopCellEditing();
		
		// parseInt expects the numeric fields to hold digits; an empty field would throw
		// NumberFormatException out of this method.
		this.generalSettings.setJobAliveCheckIntervalInMinutes(Integer.parseInt(jobLivenessIntervalField.getText()));
		this.generalSettings.setJobStreamHighWaterMarkLevel(Integer.parseInt(this.highWatermarkLevel.getText()));
		this.generalSettings.setQueueJobsIfConflictingJobsActive(queueJobCb.isSelected());
		this.generalSettings.setQueueJobsIfActivityDisabled(allowPastDisabledActivityCb.isSelected());
		this.generalSettings.setAllowRunningJobsToCompletePastOperationWindow(allowPastOperationCb.isSelected());
		this.generalSettings.setQueueScheduledJobs(queueScheduledJobsCb.isSelected());
		this.generalSettings.setDoNotStartBackupsOnDisabledClient(backupDisabledClientsCb.isSelected());
		this.generalSettings.setEnableMultiplexingForOracle(enableMultiplexing.isSelected());
		this.generalSettings.setEnableMultiplexingForDBAgents(enableMultiplexingDBAgents.isSelected());
		this.generalSettings.setEnableJobThrottleAtClientLevel(enableJobThrottle.isSelected());
		this.generalSettings.setBackupsPreemptsOtherBackups(backupsPreemptOtherCb.isSelected());
		this.generalSettings.setRestorePreemptsOtherJobs(restorePreemptOtherCb.isSelected());
		this.generalSettings.setBackupsPreemptsAuxilaryCopy(backupPreemptAuxiliaryCb.isSelected());

		// Maps the combo box index back to the enum: index 0 is Client, any other index is
		// AgentType.
		this.jobPrioritySettings.setPriorityPrecedence(priorityPrecedenceField.getSelectedIndex() == 0 ? PriorityPrecedenceForJobs.Client : PriorityPrecedenceForJobs.AgentType);
		
		
		// Pairs the i-th restart panel with the i-th entry of the restart settings list. This
		// works because getJobTypesList sorted that list and added the panels in the same order.
		for (int i = 0; i < restartOptionsContainer.getComponentCount(); i++)
		{
			RestartOptionsPanel restartOptionsPanel = (RestartOptionsPanel)restartOptionsContainer.getComponent(i);
		
			IdNameItem selItem = restartOptionsPanel.getJobType();

			JobTypeRestartSetting myJobTypeRestartSetting = this.jobManagementSettings.getJobRestartSettings().getJobTypeRestartSettingList().get(i);

			// Copies only when the panel's job type id matches the entry's, so a mismatched
			// pairing leaves that entry unchanged instead of writing another type's options into
			// it.
			if(selItem.getId() == myJobTypeRestartSetting.getJobType())
			{
				myJobTypeRestartSetting.setMaxRestarts(restartOptionsPanel.getMaxRestart());
				myJobTypeRestartSetting.setRestartIntervalInMinutes(restartOptionsPanel.getRestartInterval());
				myJobTypeRestartSetting.setRestartable(restartOptionsPanel.isRestartable());
				myJobTypeRestartSetting.setPreemptable(restartOptionsPanel.getPreemptable());
				myJobTypeRestartSetting.setEnableTotalRunningTime(restartOptionsPanel.getEnableTotalRunningTime());
				myJobTypeRestartSetting.setTotalRunningTime(restartOptionsPanel.getTotalRunningTime());
				myJobTypeRestartSetting.setKillRunningJobWhenTotalRunningTimeExpires(restartOptionsPanel.getKillRunningJob());
			}
		}

		// Both parsed values are unboxed into the setters; a field holding anything other than
		// digits throws here as well.
		this.jobManagementSettings.getJobRestartSettings().setStartPhaseRetryIntervalInMinutes(Integer.valueOf(retryTimeTF.getText()));
		this.jobUpdateSettings.setStateUpdateIntervalForContinuousDataReplicator(Integer.valueOf(updateIntervalForFileReplicationField.getText()));
		
		return true;
	}

    /**
     * Returns false at the first panel that is restartable but has zero max restarts or a zero
     * restart interval. For example, restartable with 3 restarts and interval 0 fails, while a
     * panel that is not restartable passes whatever its numbers are.
     */
    private boolean isRestartOptionsValid()
    {
        for (int i = 0; i < restartOptionsContainer.getComponentCount(); i++)
        {
            RestartOptionsPanel restartOptionsPanel = (RestartOptionsPanel)restartOptionsContainer
                    .getComponent(i);

            IdNameItem selItem = restartOptionsPanel.getJobType();
            int maxRestart = restartOptionsPanel.getMaxRestart();
            int restartInterval = restartOptionsPanel.getRestartInterval();

            if (restartOptionsPanel.isRestartable() && (maxRestart == 0 || restartInterval == 0))
            {
                String eMsg = MessageFormat.format(
                        JobmanagerStringBank.JobManagement_JobRestart_JobTypeValidation1.getI18n(),
                        selItem.getName());

                // The message is queued on the event thread with this dialog as its parent, so it
                // appears after the current action event finishes.
                SwingUtilities.invokeLater(() -> Utilities.showErrorMessage(this, eMsg));

                int count = jobTypesList.getModel().getSize();
                // Finds the list entry with the failing job type id and selects it; the selection
                // listener then shows that type's card.
                for (int j = 0; j < count; j++)
                {

                    Object o = jobTypesList.getModel().getElementAt(j);
                    if (!(o instanceof IdNameItem))
                        continue;
                    IdNameItem item = (IdNameItem) o;
                    if (selItem != null && selItem.getId() == item.getId())
                    {
                        jobTypesList.setSelectedIndex(j);
                        jobTypesList.ensureIndexIsVisible(j);
                    }
                }
                return false;
            }
        }
        return true;
    }

	/**
	 * Returns the name of this dialog
	 */
	public String getDialogClassName()
	{
		return "JobManagerDialog";
	}

	/**
	 * Returns the server's watermark level as text, raising max_watermark_lvl and the field's
	 * maximum first when the level is larger. For example, 5000 lifts both limits from 3000 to
	 * 5000, while 1200 leaves them unchanged.
	 */
	private String getHighWatermarkLevel(JobManagementGeneralSettings generalSettings) 
	{
		int high_watermark_lvl = generalSettings.getJobStreamHighWaterMarkLevel();
		if(high_watermark_lvl > max_watermark_lvl) 
		{
			max_watermark_lvl = high_watermark_lvl;
			this.highWatermarkLevel.setMaxValue(this.max_watermark_lvl);
		}
		return String.valueOf(high_watermark_lvl);
	}

	/**
	 * accepts changes to all fields on this page of tabbed and propagates
	 * changes.
	 *
	 * @param field
	 */
	public boolean acceptChanges(Component field) 
	{
		//if the editor field is of generic table model, there is no need to actually call accept changes
		if (field == this.agentTypePriorityTable.getTable())
		{
			// Edits in this table go through its cell editor and model, so the generic acceptance
			// path is skipped and false is returned.
			return false;
		}
		//if the field is tabbedpane then also you need not do anything...
		if (field instanceof JTabbedPane)
		{
			// Switching tabs has nothing to accept.
			return true;
		}
		
		// All other fields use PDialog's handling.
		return super.acceptChanges(field);
	}

	/**
	 * Sets the minimum, preferred and current width to 50 pixels, keeping the preferred height.
	 */
	private void setPreferredSizeForNumericField(JNumericTextField field) {
		Dimension d = field.getPreferredSize();
		d.width = 50;
		
		field.setMinimumSize(d);
		field.setPreferredSize(d);
		field.setSize(d);
		
	}
	
	/**
	 * Sorts the job type restart settings by name, ignoring case, and returns one IdNameItem per
	 * setting in that order. It also creates one RestartOptionsPanel card per setting, filled from
	 * the server values.
	 */
	private Vector<IdNameItem> getJobTypesList(){
		
		List<JobTypeRestartSetting> jobTypeList = this.jobManagementSettings.getJobRestartSettings().getJobTypeRestartSettingList();
		
		Comparator<JobTypeRestartSetting> comp = new Comparator<JobTypeRestartSetting>(){

			@Override
			public int compare(JobTypeRestartSetting j1, JobTypeRestartSetting j2) {
				
				return j1.getJobTypeName().compareToIgnoreCase(j2.getJobTypeName());
			}
		};
		// Sorts the list from getJobTypeRestartSettingList in place; saveChanges indexes the list
		// from that getter, so entry i lines up with card i when the getter returns this same
		// list.
		Collections.sort(jobTypeList, comp);
	
		Vector<IdNameItem> entitiesList = new Vector<IdNameItem>();
		for(JobTypeRestartSetting jobTypeEntityTemp : jobTypeList)
		{
			IdNameItem jobTypeItem = new IdNameItem(jobTypeEntityTemp.getJobType(), jobTypeEntityTemp.getJobTypeName());
			entitiesList.add(jobTypeItem);
			// getPreemptable(false) may yield null; RestartOptionsPanel then hides its preemptable
			// check box.
			RestartOptionsPanel restartOptionsPanel =  new RestartOptionsPanel(
					jobTypeItem, 
					jobTypeEntityTemp.getRestartable(), 
					jobTypeEntityTemp.getMaxRestarts(), 
					jobTypeEntityTemp.getRestartIntervalInMinutes(), 
					jobTypeEntityTemp.getPreemptable(false),
                    jobTypeEntityTemp.getEnableTotalRunningTime(),
                    jobTypeEntityTemp.getTotalRunningTime(),
                    jobTypeEntityTemp.getKillRunningJobWhenTotalRunningTimeExpires()
					);
			// The card name is the panel's toString, the job type name, which the list listener
			// uses to show the card.
			restartOptionsContainer.add(restartOptionsPanel, restartOptionsPanel.toString());
			
		}
		return entitiesList;
	}
	
	/**
	 * Restart options for one job type: restartable and preemptable flags, max restarts, restart
	 * interval and the total running time limit. Each dependent control is enabled only while the
	 * check box that governs it is selected.
	 */
	private class RestartOptionsPanel extends JPanel{
		
		IdNameItem jobTypeIdItem = null;
		
	    private JCheckBox restartableCB = new JCheckBox(JobmanagerStringBank.Restartable.getI18n());
	    private JCheckBox preemtableCB = new JCheckBox(JobmanagerStringBank.Preemptable.getI18n());
		/**
		 * Max restarts run from 0 to the dialog's allowedMaxRestartVal; the restart interval runs
		 * from 0 to Integer.MAX_VALUE.
		 */
		private JNumericTextField maxRestartTF = new JNumericTextField("0", new NumericDocument(0, allowedMaxRestartVal));
		private JNumericTextField restartIntervalTF = new JNumericTextField("0", new NumericDocument(0, Integer.MAX_VALUE));
		private JCheckBox enableTotalRunningTimeCB = new JCheckBox(JobmanagerStringBank.EnableTotalRunningTime.getI18n());
		private JCheckBox killRunningJobCB = new JCheckBox(JobmanagerStringBank.killRunningJobWhenTotalRunningTimeExpires.getI18n());
		/**
		 * Note text wrapped as HTML so the label can wrap; it is added only for one job type id.
		 */
		private JSLabel noteKillRunningJob = new JSLabel(Utilities.wrapStringInHtml(JobmanagerStringBank.Note_File_System_And_Laptop_Clients_Enable_Total_Running_Time.getI18n()));
		private boolean hidePreemptable = false;
		private HourMinComponent totalRunningTime = new HourMinComponent(true);
		
		
		public RestartOptionsPanel(IdNameItem jobTypeItem, boolean restartable, int maxRestart, int restartInterval, Boolean preemptable, boolean enableTotalRunningTime, int runningTime, boolean killRunningJob) {
			
			super(new GridBagLayout());
			this.jobTypeIdItem = jobTypeItem;
		
			// A null preemptable value means this job type has no preemptable setting, so the
			// check box is hidden.
			hidePreemptable = preemptable == null;
			
			initUI();
			
			// Both listeners keep the dependent controls enabled exactly when their check box is
			// selected.
			enableTotalRunningTimeCB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e)
				{
				    totalRunningTime.setEnabled(enableTotalRunningTimeCB.isSelected());
				    killRunningJobCB.setEnabled(enableTotalRunningTimeCB.isSelected());
				    noteKillRunningJob.setEnabled(enableTotalRunningTimeCB.isSelected());
				}
			 });
			 
			 restartableCB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e)
				{
				    maxRestartTF.setEnabled(restartableCB.isSelected());
				    restartIntervalTF.setEnabled(restartableCB.isSelected());
				}
			 });
			 
			 // doClick both selects the box and fires the listener above, enabling the dependent
			 // controls. The else branch disables them directly because no click happens.
			 if (enableTotalRunningTime)
				 enableTotalRunningTimeCB.doClick();
			 else
			 {
				 this.totalRunningTime.setEnabled(enableTotalRunningTimeCB.isSelected());
				 killRunningJobCB.setEnabled(enableTotalRunningTimeCB.isSelected());
				 noteKillRunningJob.setEnabled(enableTotalRunningTimeCB.isSelected());
			 }

			 // Same pattern for the restart fields: the click enables them, otherwise they are
			 // disabled.
			 if (restartable)
				 restartableCB.doClick();
			 else
			 {
				 maxRestartTF.setEnabled(restartableCB.isSelected());
				 restartIntervalTF.setEnabled(restartableCB.isSelected());
			 }
			 
			 // Values above the limit are clamped so the field can hold them; a server value of
			 // 150 with a limit of 100 shows 100.
			 if (maxRestart > allowedMaxRestartVal)
				 maxRestart = allowedMaxRestartVal;
			 maxRestartTF.setText(maxRestart + "");
			 restartIntervalTF.setText(restartInterval + "");
			 
			 totalRunningTime.setTime(runningTime);
			 
			 killRunningJobCB.setSelected(killRunningJob);
			 
			if(preemptable !=null)
				preemtableCB.setSelected(preemptable);
			 
			 // Hides preemptable when no kind of pre-emption is enabled in the general settings,
			 // matching postInit.
			 JobManagementGeneralSettings settings = jobManagementSettings.getGeneralSettings();
			 // hide the preemptable option when no preemption is enabled
			 if(!settings.getBackupsPreemptsAuxilaryCopy() && !settings.getBackupsPreemptsOtherBackups() && !settings.getRestorePreemptsOtherJobs())

				 preemtableCB.setVisible(false);
			 if(hidePreemptable)
			            		preemtableCB.setVisible(false);
			
		}
		
		
		/**
		 * Lays out one row per control; the total running time component gets its own row with the
		 * width and flag that addRow takes.
		 */
		private void initUI() {
			
			Utils.addRow(this, new JSLabel(JobmanagerStringBank.Max_Restarts.getI18n()), maxRestartTF, true);
			Utils.addRow(this, new JSLabel(JobmanagerStringBank.Restart_Interval_3Mins4.getI18n()), restartIntervalTF, true);
			Utils.addRow(this, null, restartableCB);
			Utils.addRow(this, null, preemtableCB);
			Utils.addRow(this, enableTotalRunningTimeCB);
			Utils.addRow(this, new JComponent[]{totalRunningTime}, 50, true);
			Utils.addRow(this, killRunningJobCB);
		    // Only job type id 6 gets the note row.
		    if(jobTypeIdItem != null && jobTypeIdItem.getId() == 6){
			    Utils.addRow(this, noteKillRunningJob);
		    }
			Utils.fillRemaining(this);
		}


		/**
		 * Used as the card name in the restart container, so it must match the string of the list
		 * entry for this job type.
		 */
		public String toString(){
			
			return jobTypeIdItem.getName();
		}
		
		public IdNameItem getJobType(){
			return jobTypeIdItem;
		}
		
		public boolean isRestartable(){
			return restartableCB.isSelected();
		}
		
		/**
		 * Parses the field text; the NumericDocument keeps it within 0 and the allowed maximum.
		 */
		public int getMaxRestart(){
			return Integer.parseInt(maxRestartTF.getText());
		}
		
		public int getRestartInterval(){
			return Integer.parseInt(restartIntervalTF.getText());
		}
		
		public boolean getPreemptable(){
			return preemtableCB.isSelected();
		}
		public boolean getEnableTotalRunningTime(){
			return enableTotalRunningTimeCB.isSelected();
		}
		public boolean getKillRunningJob(){
			return killRunningJobCB.isSelected();
		}
		public int getTotalRunningTime(){
			return totalRunningTime.getTime();
		}
	}
	
	/**
	 * Table model over the agent type job update intervals: column 0 shows the agent type name and
	 * is read-only, and columns 1 and 2 are the protection and recovery minutes.
	 */
	class JobUpdateTableModel extends AbstractTableModel {
		 String[] columnNames = { StringBank.AGENT_TYPE.getI18n(), 
				                                JobmanagerStringBank.Protection_3Mins4.getI18n(),
		                                        JobmanagerStringBank.Recovery_3Mins4.getI18n(),};
		 List<AgentTypeJobUpdateInterval> data = null;
		 /**
		  * Integer for columns 1 and 2, so the table uses the Integer editor set in
		  * createJobUpdatePanel.
		  */
		 private Class[] columnClass = { String.class, Integer.class, Integer.class };
		 
		public int getColumnCount() {
			return columnNames.length;
		}
		
		public String getColumnName(int column) {
			return columnNames[column];
		}
		
		/**
		 * Treats an unset list as empty, so the table can render before setData is called.
		 */
		public int getRowCount() {
			if (data != null)
				return data.size();
			return 0;
		}
		
		/**
		 * Returns null for column indexes the switch does not list.
		 */
		public Object getValueAt(int rowIndex, int columnIndex) {

			 AgentTypeJobUpdateInterval agentTypeJobUpdateInterval = data.get(rowIndex);
			 switch (columnIndex) {
			 case 0:
				 return agentTypeJobUpdateInterval.getAgentTypeEntity().getAppTypeName();
			 case 1:
				 return agentTypeJobUpdateInterval.getProtectionTimeInMinutes();
			 case 2:
				 return agentTypeJobUpdateInterval.getRecoveryTimeInMinutes();
			 }
			return null;
		}

		
		public List<AgentTypeJobUpdateInterval> getData() {
			return data;
		}
		
		public void setData(List<AgentTypeJobUpdateInterval> data) {
			this.data = data;
			fireTableDataChanged();
		}
		
		public Class getColumnClass(int col) {
			return columnClass[col];
		}

		
		public boolean isCellEditable(int row, int column) {
			if(column==0)
				return false;
			return true;
		}
		
		/**
		 * Writes the edited minutes into the AgentTypeJobUpdateInterval held in the list; other
		 * columns change nothing, but the update event still fires.
		 */
		public void setValueAt(Object value, int row, int column) {
			AgentTypeJobUpdateInterval agentTypeJobUpdateInterval = data.get(row);
			switch(column) {
			case 1:
				agentTypeJobUpdateInterval.setProtectionTimeInMinutes((Integer) value);
				break;
			case 2:
				agentTypeJobUpdateInterval.setRecoveryTimeInMinutes((Integer) value);
				break;
			}
			
			fireTableCellUpdated(row, column);
		}


	}
	
	/**
	 * Table model over the job type priorities: column 0 is the job type name and is read-only,
	 * and column 1 is the combined priority.
	 */
	public class JobTypePrioritiesTableModel extends AbstractTableModel
	{
		/**
		 * Starts as an empty list, so getRowCount needs no null check before setData.
		 */
		private List<JobTypePriority> data = new ArrayList<JobTypePriority>();
		private String []columnNames = {StringBank.JOB_TYPE_1.getI18n(), StringBank.PRIORITY.getI18n()};
		private Class[] columnClass = { String.class, Integer.class };
		
		public List<JobTypePriority> getData() {
			return data;
		}

		public void setData(List<JobTypePriority> data) {
			this.data = data;
			fireTableDataChanged();
		}

		public Class getColumnClass(int col) {
			return columnClass[col];
		}
		public int getColumnCount() {
			return columnNames.length;
		}
		
		public String getColumnName(int column) {
			return columnNames[column];
		}
		
		public int getRowCount() {
			return data.size();
		}
		
		/**
		 * Unlisted columns return an empty string here, whereas the other two models return null.
		 */
		public Object getValueAt(int rowIndex, int columnIndex) {
			JobTypePriority jobTypePriority = data.get(rowIndex);
			switch (columnIndex) {
			case 0:
				return jobTypePriority.getJobTypeName();
			case 1:
				
				return jobTypePriority.getCombinedPriority();
			}
			return "";
		}

		
		public boolean isCellEditable(int row, int column) {
			if(column==0)
				return false;
			return true;
		}
		
		/**
		 * Only the priority column is written into the JobTypePriority; the update event fires for
		 * any column.
		 */
		public void setValueAt(Object value, int row, int column) {
			if(column==1) {
				JobTypePriority jobTypePriority = data.get(row);
				jobTypePriority.setCombinedPriority((Integer) value);
			}
			fireTableCellUpdated(row, column);
		}

		
	}
	
	/**
	 * Table model over the agent type priorities, sorted by name in createJobPriorityPanel. Column
	 * 0 is read-only and column 1 holds the combined priority.
	 */
	class AgentTypePrioritiesTableModel extends AbstractTableModel
	{
		List<AgentTypePriority> data = null;
		private String []columnNames = {StringBank.AGENT_TYPE.getI18n(), StringBank.PRIORITY.getI18n()};
		private Class[] columnClass = { String.class, Integer.class };
		public void setData(List<AgentTypePriority> data) {
			this.data = data;
			fireTableDataChanged();
		}
		
		public int getRowCount() {
			if (data != null)
				return data.size();
			return 0;
		}

		public int getColumnCount() {
			return columnNames.length;
		}

		public List<AgentTypePriority> getData() {
			return data;
		}

		public Class getColumnClass(int col) {
			return columnClass[col];
		}
		
		public Object getValueAt(int rowIndex, int columnIndex) {

			 AgentTypePriority agentTypePriority = data.get(rowIndex);
			 switch (columnIndex) {
			 case 0:
				 return agentTypePriority.getAgentTypeEntity().getAppTypeName();
			 case 1:			 
				 return agentTypePriority.getCombinedPriority();
			 }
			return null;
		}

		
		public boolean isCellEditable(int row, int column) {
			if(column==0)
				return false;
			return true;
		}
		
		/**
		 * Writes the new priority into the AgentTypePriority in the list; values come from
		 * MyEditor, which is limited to 0..9.
		 */
		public void setValueAt(Object value, int row, int column) {
			AgentTypePriority agentTypePriority = data.get(row);
			if(column==1)
				agentTypePriority.setCombinedPriority((Integer) value);
			fireTableCellUpdated(row, column);
		}
 
	}
	
	/**
	 * Cell editor that shows a given JNumericTextField in place of the check box DefaultCellEditor
	 * is built with, loading the cell's Integer into it and returning its current int as the
	 * edited value.
	 */
	public static class MyEditor extends DefaultCellEditor {
		
        JNumericTextField priorityFieldEditor; 
	    public MyEditor(JNumericTextField numericField) 
	    { 
	    	// The check box only satisfies the super constructor; getTableCellEditorComponent
	    	// returns the numeric field.
	    	super(new JCheckBox());
	        priorityFieldEditor = numericField;
	    }
	  
	    // Override DefaultCellEditor's getTableCellEditorComponent method
	    public Component getTableCellEditorComponent(JTable table, Object value,
	    		boolean isSelected, int row, int column)
	    { 
	        // Assign the new value
	        priorityFieldEditor.setInt(((Integer) value).intValue()); 

	        // The same field instance is reused for every cell this editor edits.
	        return priorityFieldEditor; 
	    }

	    // Override DefaultCellEditor's getCellEditorValue method
	    public Object getCellEditorValue() 
	    { 
	        // Return the new value
	        return new Integer(priorityFieldEditor.getInt()); 
	    } 
	} 
	
	/**
	 * Requests the settings from the server and returns them, or null when the server answers with
	 * a generic response, a response of another type, a response without settings, or when the
	 * request throws.
	 */
	private JobManagementSettings getJobManagementSettings() {

		 GetJobManagementSettingsRequest msg = new GetJobManagementSettingsRequest();
		 Object responseObj = null;
		 GetJobManagementSettingsResponse respMsg = null;
		 JobManagementSettings jobMgrSettings = null;
		 GenericResp genericResp = null;
		try {
			
			responseObj = XMLServerObject.getInstance(getContext()).requestServer(msg);
			// A generic response always yields null; an error message is shown only when its error
			// code is nonzero.
			if ((responseObj != null) && (responseObj instanceof GenericResp)) {
				genericResp = (GenericResp)responseObj;
				 if (genericResp != null && genericResp.getErrorCode() != 0)
					 Utilities.showErrorMessage(genericResp.getErrorMessage());
				 return null;
			}
			if(!(responseObj instanceof GetJobManagementSettingsResponse))
				return null;
			respMsg = (GetJobManagementSettingsResponse) responseObj;
			if(respMsg.getJobManagementSettings() == null)
				return null;
			jobMgrSettings = respMsg.getJobManagementSettings(); 

		} catch (Exception e) {
			// Any failure, including a remote error, is printed and reported as null, which stops
			// the constructor early.
			e.printStackTrace();
			return null;
		}
		return jobMgrSettings;
	 }
}
