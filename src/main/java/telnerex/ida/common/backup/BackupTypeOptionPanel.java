package telnerex.ida.common.backup;

import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.net.IdIdNameItem;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.Utils;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.databrowse.Criteria;
import telnerex.net.CvEntity;
import telnerex.net.IdNameItem;
import telnerex.oldschedule.JobDurationPanel;
import telnerex.oldschedule.ScheduleDetailDialog;
import telnerex.oldschedule.TaskItem;
import telnerex.wizard.BackupTaskItem;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

/**
 * Backup type choice of a backup or backup schedule: full, incremental, differential or synthetic
 * full (with an incremental run before or after it), plus the job settings the advanced dialog
 * edits. The choice is kept as option bits: 1 full, 2 incremental (with 0x200), 4 differential,
 * 0x800000 synthetic full, 0x80 / 0x40 incremental before / after the synthetic full, 0x40000000
 * start suspended. Agent panels subclass it and replace init and the bit mapping.
 */
public class BackupTypeOptionPanel extends JPanel implements BackupOptionInterface, ActionListener, java.awt.event.ItemListener {

	public static final int FULL = 1;
	public static final int INCREMENTAL = 2;
	public static final int DIFFERENTIAL = 4;
	public static final int SYNTHETIC_FULL = 0x800000;
	protected static final int INCREMENTAL_WITH_LOG = 0x200;
	protected static final int INCR_AFTER_SYNTH = 0x40;
	protected static final int INCR_BEFORE_SYNTH = 0x80;
	/**
	 * This bit lives in option itself. clearBitsSetInThisPanel leaves it, so the advanced dialog's
	 * suspended choice survives getOption.
	 */
	protected static final int START_SUSPENDED = 0x40000000;

	private final IContext context;
	protected int option;
	protected IdNameItem clientId;
	protected IdNameItem appId;
	protected IdNameItem instanceId;
	protected IdNameItem backupSetId;
	protected IdNameItem subClientId;
	protected IdNameItem jobId;
	protected boolean m_useSnapShot;
	protected TaskItem taskItem;
	protected int helpAppType;
	protected int throttleValue;
	protected boolean isDefault;

	protected JRadioButton JRadioButton1 = new JRadioButton(StringBank.FULL.getI18n());
	protected JRadioButton JRadioButton2 = new JRadioButton(StringBank.INCREMENTAL.getI18n());
	protected JRadioButton JRadioButton3 = new JRadioButton(StringBank.DIFFERENTIAL.getI18n());
	protected JRadioButton JRadioButton4 = new JRadioButton(StringBank.SYNTHETIC_FULL.getI18n());
	protected JCheckBox JCheckBox1 = new JCheckBox(CommonStringBank.Run_Incremental_Backup.getI18n());
	protected JRadioButton beforeSynFull = new JRadioButton(CommonStringBank.Before_Synthetic_Full.getI18n());
	protected JRadioButton afterSynFull = new JRadioButton(CommonStringBank.After_Synthetic_Full.getI18n());
	protected JButton advancedBt = new JButton(StringBank.ADVANCED.getI18n());

	private IdIdNameItem exportLocation;
	private IdIdNameItem inTransitLocation;
	private boolean useVirtualMailSlots;
	private int mediaStatus;
	private boolean useDefaultPriority = true;
	private int newPriority;
	private String description = "";
	private String inputFileName;
	private boolean scheduleTemplate;
	private boolean templateInit;
	private int siloCopyId;
	/**
	 * There is one '0'/'1' flag per index. Only indexes 0 to 1023 reach the string that is sent;
	 * index 1024 is stored but never sent.
	 */
	private final char[] extendedOptions = Utils.fillChars(new char[1025], 0, 1023, '0');
	private final JobDurationPanel.JobDurationObject retryOptions = new JobDurationPanel.JobDurationObject();

	/** Only stores the context; the subclass sets the ids and calls init itself. */
	public BackupTypeOptionPanel(IContext context) {
		this.context = context;
	}

	public BackupTypeOptionPanel(IContext context, int option, IdNameItem clientId, IdNameItem appId, IdNameItem instanceId,
			IdNameItem backupSetId, IdNameItem subClientId) {
		this(context, option, clientId, appId, instanceId, backupSetId, subClientId, false, null);
	}

	public BackupTypeOptionPanel(IContext context, int option, IdNameItem clientId, IdNameItem appId, IdNameItem instanceId,
			IdNameItem backupSetId, IdNameItem subClientId, IdNameItem jobId, boolean useSnapShot) {
		this(context, option, clientId, appId, instanceId, backupSetId, subClientId, useSnapShot, null);
		this.jobId = jobId;
	}

	public BackupTypeOptionPanel(IContext context, int option, IdNameItem clientId, IdNameItem appId, IdNameItem instanceId,
			IdNameItem backupSetId, IdNameItem subClientId, boolean useSnapShot, TaskItem taskItem) {
		this.context = context;
		this.option = option;
		this.clientId = clientId;
		this.appId = appId;
		this.instanceId = instanceId;
		this.backupSetId = backupSetId;
		this.subClientId = subClientId;
		this.m_useSnapShot = useSnapShot;
		this.taskItem = taskItem;
		// init sets defaults (incremental, after synthetic full), so the given option is applied
		// after it to override them.
		init();
		setCurrentSelection(option);
	}

	public IContext getContext() {
		return context;
	}

	/** Lays out the choices; agent panels replace it with their own. */
	protected void init() {
		helpAppType = appId == null ? 0 : appId.getId();
		setBorder(BorderFactory.createTitledBorder(StringBank.SELECT_BACKUP_TYPE_1.getI18n()));
		ButtonGroup types = new ButtonGroup();
		types.add(JRadioButton1);
		types.add(JRadioButton2);
		types.add(JRadioButton3);
		types.add(JRadioButton4);
		ButtonGroup when = new ButtonGroup();
		when.add(beforeSynFull);
		when.add(afterSynFull);
		afterSynFull.setSelected(true);
		JRadioButton2.setSelected(true);
		Utils.addRow(this, null, JRadioButton1);
		Utils.addRow(this, null, JRadioButton2);
		Utils.addRow(this, null, JRadioButton3);
		Utils.addRow(this, null, JRadioButton4);
		Utils.addRow(this, null, JCheckBox1, false, 25);
		Utils.addRow(this, null, beforeSynFull, false, 45);
		Utils.addRow(this, null, afterSynFull, false, 45);
		ActionListener synthListener = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				updateSyntheticFullOptions();
			}
		};
		for (JRadioButton rb : new JRadioButton[] { JRadioButton1, JRadioButton2, JRadioButton3, JRadioButton4 }) {
			rb.addActionListener(synthListener);
		}
		JCheckBox1.addActionListener(synthListener);
		// This runs once so the synthetic full sub-options start disabled under the default
		// incremental choice.
		updateSyntheticFullOptions();
		if (m_useSnapShot) {
			// Snapshots are taken as full backups.
			JRadioButton1.setSelected(true);
			JRadioButton3.setEnabled(false);
			JRadioButton4.setEnabled(false);
		}
	}

	private void updateSyntheticFullOptions() {
		// The button must also be enabled, so a disabled synthetic full button that is still
		// selected does not enable its sub-options.
		boolean synth = JRadioButton4.isSelected() && JRadioButton4.isEnabled();
		JCheckBox1.setEnabled(synth);
		beforeSynFull.setEnabled(synth && JCheckBox1.isSelected());
		afterSynFull.setEnabled(synth && JCheckBox1.isSelected());
	}

	/** The backup level chosen: 1, 2, 4 or 0x800000 (0 when nothing is chosen). */
	public int getBackupType() {
		if (JRadioButton1.isSelected()) {
			return FULL;
		}
		if (JRadioButton2.isSelected()) {
			return INCREMENTAL;
		}
		if (JRadioButton3.isSelected()) {
			return DIFFERENTIAL;
		}
		if (JRadioButton4.isSelected()) {
			return SYNTHETIC_FULL;
		}
		return 0;
	}

	/** Clears from the stored option the bits this panel sets. */
	public void clearBitsSetInThisPanel() {
		// Other bits, START_SUSPENDED among them, are kept.
		option &= ~(FULL | INCREMENTAL | DIFFERENTIAL | SYNTHETIC_FULL | INCREMENTAL_WITH_LOG | INCR_AFTER_SYNTH | INCR_BEFORE_SYNTH);
	}

	/** The stored option with the current choice and the suspended flag in it. */
	protected int getOption() {
		// This also clears these bits in the stored option. For example, stored 0x40000202 with
		// synthetic full and incremental before gives 0x40000000 | 0x800000 | 0x80 = 0x40800080.
		clearBitsSetInThisPanel();
		int result = this.option;
		switch (getBackupType()) {
		case FULL:
			result |= FULL;
			break;
		case INCREMENTAL:
			// Incremental is always sent with 0x200: 2 | 0x200 = 0x202.
			result |= INCREMENTAL | INCREMENTAL_WITH_LOG;
			break;
		case DIFFERENTIAL:
			result |= DIFFERENTIAL;
			break;
		case SYNTHETIC_FULL:
			result |= SYNTHETIC_FULL;
			if (JCheckBox1.isSelected()) {
				// Exactly one of before or after is set, and neither is set unless the incremental
				// check box is ticked.
				result |= beforeSynFull.isSelected() ? INCR_BEFORE_SYNTH : INCR_AFTER_SYNTH;
			}
			break;
		default:
			break;
		}
		if (startJobInSuspendedState()) {
			result |= START_SUSPENDED;
		} else {
			result &= ~START_SUSPENDED;
		}
		return result;
	}

	/** Selects the choice the option bits name; full when they name none. */
	public void setCurrentSelection(int option) {
		// Precedence runs synthetic full, then full, differential, incremental, so bits naming
		// several types select the first of these.
		if ((option & SYNTHETIC_FULL) != 0) {
			JRadioButton4.setSelected(true);
			JCheckBox1.setSelected((option & (INCR_BEFORE_SYNTH | INCR_AFTER_SYNTH)) != 0);
			beforeSynFull.setSelected((option & INCR_BEFORE_SYNTH) != 0);
			// After is selected whenever the before bit is absent, so one of the pair is always
			// chosen.
			afterSynFull.setSelected((option & INCR_BEFORE_SYNTH) == 0);
		} else if ((option & FULL) != 0) {
			JRadioButton1.setSelected(true);
		} else if ((option & DIFFERENTIAL) != 0) {
			JRadioButton3.setSelected(true);
		} else if ((option & INCREMENTAL) != 0) {
			JRadioButton2.setSelected(true);
		} else {
			JRadioButton1.setSelected(true);
		}
		// This only ever sets the suspended bit and never clears it;
		// setStartJobInSuspendedState(false) clears it.
		if ((option & START_SUSPENDED) != 0) {
			this.option |= START_SUSPENDED;
		}
		updateSyntheticFullOptions();
	}

	/** Enables only the choices whose bit is in the mask (synthetic full: 0x40, 0x80 or its own bit). */
	public void setAvailableBackupOptions(int mask) {
		JRadioButton1.setEnabled((mask & FULL) != 0);
		JRadioButton2.setEnabled((mask & INCREMENTAL) != 0);
		JRadioButton3.setEnabled((mask & DIFFERENTIAL) != 0);
		// Any of the three bits enables synthetic full. For example, mask 0x41 enables full and
		// synthetic full.
		JRadioButton4.setEnabled((mask & (SYNTHETIC_FULL | INCR_AFTER_SYNTH | INCR_BEFORE_SYNTH)) != 0);
		JRadioButton[] all = { JRadioButton1, JRadioButton2, JRadioButton3, JRadioButton4 };
		for (JRadioButton rb : all) {
			// A selected button that became disabled hands the selection to the first enabled one
			// in the order full, incremental, differential, synthetic. If none is enabled, the
			// selection stays.
			if (rb.isSelected() && !rb.isEnabled()) {
				for (JRadioButton other : all) {
					if (other.isEnabled()) {
						other.setSelected(true);
						break;
					}
				}
				break;
			}
		}
		updateSyntheticFullOptions();
	}

	protected boolean isFromGenericSchedulePolicy() {
		return false;
	}

	protected boolean showOracleOptions() {
		return false;
	}

	/** The archive log destinations of an Oracle instance (an Oracle panel gives them). */
	protected java.util.List<String> getLogDestinations() {
		return new java.util.ArrayList<String>();
	}

	/** The Oracle properties of the subclient (an Oracle panel gives them). */
	protected telnerex.ida.oracle.OSubClientInfo getOracleSubclientInfo() {
		return null;
	}

	private telnerex.ida.oracle.ArchiveLogBackupOptions archiveLogBackupOptions;
	private telnerex.ida.oracle.ArchiveLogDeleteOptions archiveLogDeleteOptions;

	/**
	 * Builds the archive log backup and delete choices of an Oracle backup for the current log
	 * destinations (again each time the destinations change).
	 */
	protected void initOracleArchiveLogOptionsManager() {
		// Both objects are recreated on each call, so the getters return null until this first
		// runs.
		archiveLogBackupOptions = new telnerex.ida.oracle.ArchiveLogBackupOptions(true);
		archiveLogDeleteOptions = new telnerex.ida.oracle.ArchiveLogDeleteOptions(true);
		archiveLogBackupOptions.setArchiveLogDestinations(getLogDestinations());
		archiveLogDeleteOptions.setArchiveLogDestinations(getLogDestinations());
	}

	public telnerex.ida.oracle.ArchiveLogBackupOptions getArchiveLogBackupOptions() {
		return archiveLogBackupOptions;
	}

	public telnerex.ida.oracle.ArchiveLogDeleteOptions getArchiveLogDeleteOptions() {
		return archiveLogDeleteOptions;
	}

	/** A choice changed: the synthetic full options follow the backup type. */
	public void itemStateChanged(java.awt.event.ItemEvent e) {
		updateSyntheticFullOptions();
	}

	/** True for a panel of a schedule policy (template) rather than of one entity. */
	public boolean isFromSchedulePolicy() {
		return scheduleTemplate || isFromGenericSchedulePolicy();
	}

	/** True when the backup covers all subclients (no single subclient is named). */
	public boolean isBackupAllSubClients() {
		// A subclient id of 0 stands for all subclients.
		return subClientId == null || subClientId.getId() == 0;
	}

	public void setScheduleTemplate(boolean isTemplate, boolean isInit) {
		this.scheduleTemplate = isTemplate;
		this.templateInit = isInit;
	}

	public boolean isTemplateInit() {
		return templateInit;
	}

	public void setDefault(boolean isDefault) {
		this.isDefault = isDefault;
	}

	public boolean isDefault() {
		return isDefault;
	}

	public void setInputFileName(String inputFileName) {
		this.inputFileName = inputFileName;
	}

	/** The silo copy an on demand silo backup goes to (0: none). */
	public void setSiloCopyId(int siloCopyId) {
		this.siloCopyId = siloCopyId;
	}

	public String getInputFileName() {
		return inputFileName;
	}

	public JButton getAdvanceButton() {
		return advancedBt;
	}

	/** Input is complete when a backup type is chosen. */
	public boolean makeMin() {
		return getBackupType() != 0;
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		for (JRadioButton rb : new JRadioButton[] { JRadioButton1, JRadioButton2, JRadioButton3, JRadioButton4 }) {
			rb.setEnabled(enabled);
		}
		updateSyntheticFullOptions();
		if (!enabled) {
			JCheckBox1.setEnabled(false);
		}
	}

	/** The advanced button opens the advanced options. */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == advancedBt) {
			advancedAction();
		}
	}

	public void advancedAction() {
		// The stored option is passed, not getOption(), so a type picked but not yet turned into
		// bits reaches the dialog only through getBackupType.
		new BackupAdvancedOptionDialog(getContext(), this.option, this, getBackupType(), appId == null ? 0 : appId.getId(),
				isFromSchedulePolicy(), isBackupAllSubClients()).setVisible(true);
	}

	/** Copies the choice and the job settings into the task. */
	public BackupTaskItem getTaskItem(BackupTaskItem task) {
		// The rebuilt option is stored back so the panel and the task hold the same bits.
		option = getOption();
		task.options = option;
		task.setUseDefaultPriority(useDefaultPriority());
		task.setNewPriority(getNewPriority());
		task.setExportLocation(getExportLocation());
		task.setInTransitLocation(getInTransitLocation());
		task.setUseVirtualMailSlots(useVirtualMailSlots());
		task.setMediaStatus(getMediaStatus());
		task.setStartJobInSuspendedState(startJobInSuspendedState());
		task.setJobRetryOptions(getJobRetryOptions());
		task.setExtendedOptions(new String(extendedOptions, 0, 1024));
		task.setIsDefault(isDefault);
		// A null file name or a silo copy id of 0 leaves the task's own value unchanged.
		if (inputFileName != null) {
			task.setInputFile(inputFileName);
		}
		if (siloCopyId != 0) {
			task.setSiloCopyId(siloCopyId);
		}
		return task;
	}

	/** A backup task for the entity of this panel. */
	protected BackupTaskItem newTaskItem() {
		// getTaskItem sets options again from the same selection, so both values match.
		BackupTaskItem task = new BackupTaskItem(clientId, appId, instanceId, backupSetId, subClientId, getOption());
		return getTaskItem(task);
	}

	/** The backup message for the server, with the schedule time given (0 = now). */
	protected BackupMessageOptions createBackupMessageOptions(long scheduleTime) {
		BackupMessageOptions opts = new BackupMessageOptions();
		opts.client = clientId;
		opts.application = appId;
		opts.instance = instanceId;
		opts.backupSet = backupSetId;
		opts.subClient = subClientId;
		opts.options = getOption();
		opts.backupType = getBackupType();
		opts.scheduleTime = scheduleTime;
		opts.useDefaultPriority = useDefaultPriority();
		opts.newPriority = getNewPriority();
		opts.description = getDescription();
		opts.extendedOptions = new String(extendedOptions, 0, 1024);
		return opts;
	}

	/** Runs the backup now; false when the server refused it. */
	public boolean okButtonActionPerformed(ActionEvent e, long time) {
		if (!makeMin()) {
			return false;
		}
		BackupTaskItem task = newTaskItem();
		// On refusal the error is shown and false keeps the calling dialog open.
		if (!task.submit()) {
			telnerex.components.Utilities.showErrorMessage(CommonStringBank.The_backup_job_could_not_be_started.getI18n());
			return false;
		}
		return true;
	}

	/** Opens the schedule dialog for a backup task of this panel. */
	public boolean scheduleAction(JDialog dialog, long scheduleTime, boolean show) {
		if (!makeMin()) {
			return false;
		}
		// This returns true once the schedule dialog is created, whether or not the schedule is
		// later saved.
		dialogSetVisibleTrue(new ScheduleDetailDialog(newTaskItem(), dialog), show);
		return true;
	}

	/** Shows the schedule dialog when asked to. */
	protected void dialogSetVisibleTrue(final ScheduleDetailDialog dialog, boolean show) {
		if (!show) {
			return;
		}
		// The dialog is shown on the event dispatch thread, directly if already there, otherwise
		// queued.
		if (SwingUtilities.isEventDispatchThread()) {
			dialog.setVisible(true);
		} else {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					dialog.setVisible(true);
				}
			});
		}
	}

	// ---- BackupOptionInterface ----

	public void addOption(int option) {
		this.option = option;
	}

	public void setExportLocation(IdIdNameItem location) {
		exportLocation = location;
	}

	public void setInTransitLocation(IdIdNameItem location) {
		inTransitLocation = location;
	}

	public void setUseVirtualMailSlots(boolean flag) {
		useVirtualMailSlots = flag;
	}

	public void setMediaStatus(int mediaStatus) {
		this.mediaStatus = mediaStatus;
	}

	public IdIdNameItem getExportLocation() {
		return exportLocation;
	}

	public IdIdNameItem getInTransitLocation() {
		return inTransitLocation;
	}

	public boolean useVirtualMailSlots() {
		return useVirtualMailSlots;
	}

	public int getMediaStatus() {
		return mediaStatus;
	}

	public boolean isSPHasInlineCopy() {
		return false;
	}

	public GenericEntity getAppIdForBackup() {
		return new CvEntity(getContext(), clientId, appId, instanceId, backupSetId, subClientId);
	}

	public void setExtendedOption(int opt, boolean value) {
		// opt must be 0 to 1024 or the array write throws.
		extendedOptions[opt] = value ? '1' : '0';
	}

	public boolean isExtendedOptionExists(int opt) {
		// Indexes past the array read as false instead of throwing.
		return opt < extendedOptions.length && extendedOptions[opt] == '1';
	}

	public JobDurationPanel.JobDurationObject getJobRetryOptions() {
		return retryOptions;
	}

	public void setJobRetryOptions(JobDurationPanel.JobDurationObject options) {
		// A null leaves the current retry settings unchanged.
		if (options != null) {
			retryOptions.init(options);
		}
	}

	public void setUseDefaultPriority(boolean flag) {
		useDefaultPriority = flag;
	}

	public void setNewPriority(int priority) {
		newPriority = priority;
	}

	public boolean useDefaultPriority() {
		return useDefaultPriority;
	}

	public int getNewPriority() {
		return newPriority;
	}

	public void setThrottleValue(int value) {
		throttleValue = value;
	}

	public void setStartJobInSuspendedState(boolean flag) {
		if (flag) {
			option |= START_SUSPENDED;
		} else {
			option &= ~START_SUSPENDED;
		}
	}

	public boolean startJobInSuspendedState() {
		return (option & START_SUSPENDED) != 0;
	}

	/** This panel backs up whole subclients, so no filter criteria apply. */
	public boolean setFilterCritieria(List<Criteria> criteria) {
		return false;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		// Null is stored as "" so the backup message never carries a null description.
		this.description = description == null ? "" : description;
	}
}
