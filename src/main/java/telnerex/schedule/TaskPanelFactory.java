package telnerex.schedule;

import telnerex.components.StringBank;
import telnerex.ida.common.backup.BackupTypeOptionPanel;
import telnerex.msgs.TMMsg.TaskOperationType;
import telnerex.msgs.TMMsg.TaskType;
import telnerex.schedule.restore.RestoreDestinationPanel;

import com.jgoodies.binding.value.Trigger;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Builds the option tabs of a task's dialog: the general tab (job name, run now or on a schedule),
 * for a backup its level, for a restore its destination, and the schedule tab. The fields reach the task when the trigger commits
 * and the input is valid.
 */
public class TaskPanelFactory {

	/** The tabs a task dialog shows. */
	public enum Tab {
		GENERAL, BACKUP_OPTIONS, RESTORE_DESTINATION, SCHEDULE
	}

	/** The backup levels a backup task offers (the option bits of BackupTypeOptionPanel), with their buttons. */
	private static final int[] LEVELS = { BackupTypeOptionPanel.FULL, BackupTypeOptionPanel.INCREMENTAL, BackupTypeOptionPanel.DIFFERENTIAL,
			BackupTypeOptionPanel.SYNTHETIC_FULL };
	/**
	 * Index-aligned with LEVELS: levelButtons[i] stands for LEVELS[i], so reorder or extend both
	 * arrays together.
	 */
	private final JRadioButton[] levelButtons = { new JRadioButton(StringBank.FULL.getI18n()), new JRadioButton(StringBank.INCREMENTAL.getI18n()),
			new JRadioButton(StringBank.DIFFERENTIAL.getI18n()), new JRadioButton(StringBank.SYNTHETIC_FULL.getI18n()) };

	private final CVTask task;
	private final boolean immediateAllowed;
	private final Trigger trigger = new Trigger();
	private final JTextField nameField = new JTextField(30);
	private final JRadioButton runNowButton = new JRadioButton(ScheduleStringBank.Run_Immediately.getI18n());
	private final JRadioButton scheduleButton = new JRadioButton(ScheduleStringBank.Schedule.getI18n());
	private SchedulePatternPanel1 schedulePanel;
	private RestoreDestinationPanel destinationPanel;

	/**
	 * Selects Schedule when the task already has a task type, or when run now is not allowed. Run
	 * now is then disabled, so the task cannot be switched back to it.
	 */
	private TaskPanelFactory(CVTask task, boolean immediateAllowed) {
		this.task = task;
		this.immediateAllowed = immediateAllowed;
		String name = task.getJob().getSubTask().getSubTaskName();
		nameField.setText(name == null ? "" : name);
		ButtonGroup group = new ButtonGroup();
		group.add(runNowButton);
		group.add(scheduleButton);
		// Any task type counts as scheduled, not only SCHEDULE, so a policy or saved report opens
		// on Schedule.
		boolean scheduled = task.getTask().getTaskType() != null || !immediateAllowed;
		scheduleButton.setSelected(scheduled);
		runNowButton.setSelected(!scheduled);
		runNowButton.setEnabled(immediateAllowed);
		ButtonGroup levels = new ButtonGroup();
		int level = isBackup() ? task.getJob().getOptions().getBackupOpts().getBackupLevel() : 0;
		for (int i = 0; i < LEVELS.length; i++) {
			levels.add(levelButtons[i]);
			// A level of 0 (none set, or not a backup) selects Full. A level that matches no entry
			// of LEVELS leaves every button unselected.
			levelButtons[i].setSelected(LEVELS[i] == (level == 0 ? BackupTypeOptionPanel.FULL : level));
		}
	}

	private boolean isBackup() {
		return task.getJob().getSubTask().getOperationType() == TaskOperationType.BACKUP;
	}

	private boolean isRestore() {
		return task.getJob().getSubTask().getOperationType() == TaskOperationType.RESTORE;
	}

	public static TaskPanelFactory createFactory(CVTask task) {
		return createFactory(task, true);
	}

	/** @param immediateAllowed false when the task can only be saved with a schedule (policies, saved reports) */
	public static TaskPanelFactory createFactory(CVTask task, boolean immediateAllowed) {
		return new TaskPanelFactory(task, immediateAllowed);
	}

	public CVTask getTask() {
		return task;
	}

	/**
	 * General always comes first and Schedule last. Backup and restore tabs never both appear,
	 * since a sub task has one operation type.
	 */
	public List<Enum> getTabs() {
		List<Enum> tabs = new ArrayList<Enum>();
		tabs.add(Tab.GENERAL);
		if (isBackup()) {
			tabs.add(Tab.BACKUP_OPTIONS);
		}
		if (isRestore()) {
			tabs.add(Tab.RESTORE_DESTINATION);
		}
		tabs.add(Tab.SCHEDULE);
		return tabs;
	}

	/** The tabs of the advanced dialog of a run-now task: only the general options. */
	public List<Enum> getAdvancedTabs() {
		List<Enum> tabs = new ArrayList<Enum>();
		tabs.add(Tab.GENERAL);
		return tabs;
	}

	public String getAdvancedTitle() {
		return ScheduleStringBank.Advanced_Options.getI18n() + " - " + task;
	}

	/**
	 * Any tab other than the three named here, GENERAL included, gets the General title.
	 */
	public String getTitle(Enum tab) {
		if (tab == Tab.BACKUP_OPTIONS) {
			return StringBank.BACKUP_OPTIONS_1.getI18n();
		}
		if (tab == Tab.RESTORE_DESTINATION) {
			return StringBank.RESTORE_DESTINATION.getI18n();
		}
		return tab == Tab.SCHEDULE ? ScheduleStringBank.Schedule.getI18n() : ScheduleStringBank.General.getI18n();
	}

	/**
	 * The schedule and restore panels are kept so validation and update can reach them. Creating a
	 * tab again replaces the kept panel, and a tab never created leaves it null so its checks are
	 * skipped.
	 */
	public Component createPanel(Enum tab) {
		if (tab == Tab.SCHEDULE) {
			schedulePanel = new SchedulePatternPanel1(task);
			return schedulePanel;
		}
		if (tab == Tab.RESTORE_DESTINATION) {
			destinationPanel = new RestoreDestinationPanel(task);
			return destinationPanel;
		}
		if (tab == Tab.BACKUP_OPTIONS) {
			JPanel panel = new JPanel(new GridLayout(0, 1));
			for (JRadioButton button : levelButtons) {
				panel.add(button);
			}
			return panel;
		}
		// Job name label and field sit in row 0, and the two buttons span both columns. The empty
		// label with weighty 1 takes the spare height, which keeps the rows at the top.
		JPanel panel = new JPanel(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.insets = new Insets(5, 10, 5, 10);
		gbc.anchor = GridBagConstraints.WEST;
		panel.add(new JLabel(ScheduleStringBank.Job_Name.getI18n()), gbc);
		gbc.gridx = 1;
		gbc.weightx = 1;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		panel.add(nameField, gbc);
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.gridwidth = 2;
		panel.add(runNowButton, gbc);
		gbc.gridy = 2;
		panel.add(scheduleButton, gbc);
		gbc.gridy = 3;
		gbc.weighty = 1;
		panel.add(new JLabel(), gbc);
		return panel;
	}

	/** Committing the trigger is how the dialogs ask the panels to hand in their values. */
	public Trigger getTrigger() {
		return trigger;
	}

	public boolean isScheduled() {
		return scheduleButton.isSelected();
	}

	public boolean isUserInputValidInAdvancedDialog() {
		// A name is required only when run now is not allowed. Checks stop at the first failure.
		if (!immediateAllowed && nameField.getText().trim().length() == 0) {
			JOptionPane.showMessageDialog(nameField, ScheduleStringBank.Enter_A_Job_Name.getI18n());
			return false;
		}
		if (destinationPanel != null && !destinationPanel.checkDataValidity()) {
			return false;
		}
		if (isScheduled() && schedulePanel != null) {
			// Filled in before validating so the check sees what is on screen. A run-now task
			// skips schedule validation.
			schedulePanel.populateData();
			return schedulePanel.validateSchedule(task);
		}
		return true;
	}

	/** Copies the fields into the task: job name and, for a scheduled run, the schedule type and pattern. */
	public void updateCVTaskWithUserInputInAdvancedDialog() {
		String name = nameField.getText().trim();
		// An empty or blank name is stored as null, which the constructor reads back as "".
		task.getJob().getSubTask().setSubTaskName(name.length() == 0 ? null : name);
		// The isBackup() test keeps a non-backup task's level untouched. If no button is selected,
		// the level is left as it was.
		for (int i = 0; i < LEVELS.length && isBackup(); i++) {
			if (levelButtons[i].isSelected()) {
				task.getJob().getOptions().getBackupOpts().setBackupLevel(LEVELS[i]);
			}
		}
		if (destinationPanel != null) {
			destinationPanel.updateTask();
		}
		if (isScheduled()) {
			// An existing type such as a policy or saved report is kept, and SCHEDULE is set only
			// when there is none. Run now clears the type, which the constructor reads as
			// unscheduled.
			if (task.getTask().getTaskType() == null) {
				task.getTask().setTaskType(TaskType.SCHEDULE);
			}
			if (schedulePanel != null) {
				schedulePanel.populateData();
			}
		} else {
			task.getTask().setTaskType(null);
		}
	}

}
