/*
 * A form that edits the schedule pattern of a task's job. The constructor lays out four labelled
 * rows and loads the job's current pattern into them. populateData writes the fields back into
 * that same pattern object, splitting the chosen moment into a midnight date and a seconds-of-day
 * time. validateSchedule reads the pattern, not the fields, so it checks the user's input only
 * after populateData. A failed check shows an error dialog and returns false.
 */
package telnerex.schedule;

import telnerex.msgs.TMMsg.FreqType;
import telnerex.msgs.TMMsg.Pattern;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;
import javax.swing.SpinnerNumberModel;

/**
 * Edits the schedule pattern of a task's job: frequency, first run (date and time), the interval
 * between runs and, within a day, the minutes between repeats. populateData writes the fields into
 * the pattern; validateSchedule checks the pattern.
 */
public class SchedulePatternPanel1 extends JPanel {

	private static final long serialVersionUID = 1L;
	/**
	 * 86,400; the bound for the start time of day and for the repeat minutes once turned into
	 * seconds.
	 */
	private static final int SECONDS_PER_DAY = 24 * 60 * 60;

	private final CVTask task;
	private final JComboBox<FreqType> frequencyCombo = new JComboBox<FreqType>(FreqType.values());
	private final JSpinner startSpinner = new JSpinner(new SpinnerDateModel());
	/**
	 * The interval runs from 1 to 999. The repeat runs from 0 to 1439 minutes, one less than a
	 * day, matching validateSchedule.
	 */
	private final JSpinner intervalSpinner = new JSpinner(new SpinnerNumberModel(1, 1, 999, 1));
	private final JSpinner repeatSpinner = new JSpinner(new SpinnerNumberModel(0, 0, 1439, 1));

	public SchedulePatternPanel1(CVTask task) {
		super(new GridBagLayout());
		this.task = task;
		startSpinner.setEditor(new JSpinner.DateEditor(startSpinner, "yyyy-MM-dd HH:mm"));
		addRow(0, ScheduleStringBank.Frequency.getI18n(), frequencyCombo);
		addRow(1, ScheduleStringBank.Start_Time.getI18n(), startSpinner);
		addRow(2, ScheduleStringBank.Repeat_every.getI18n(), intervalSpinner);
		addRow(3, ScheduleStringBank.Repeat_Every_Minutes.getI18n(), repeatSpinner);
		// An empty label in row 4 with weighty 1 takes the spare height, so the rows stay at the
		// top.
		GridBagConstraints filler = new GridBagConstraints();
		filler.gridy = 4;
		filler.weighty = 1;
		add(new JLabel(), filler);
		loadPattern(task.getJob().getPattern());
	}

	private void addRow(int row, String label, java.awt.Component field) {
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridy = row;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(5, 10, 5, 10);
		add(new JLabel(label), gbc);
		// The label sits in column 0. The field sits in column 1 and stretches with the panel
		// width.
		gbc.gridx = 1;
		gbc.weightx = 1;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		add(field, gbc);
	}

	private void loadPattern(Pattern pattern) {
		// A null frequency leaves the combo on its default selection, the first FreqType.
		if (pattern.getFreq_type() != null) {
			frequencyCombo.setSelectedItem(pattern.getFreq_type());
		}
		// Without a positive date the spinner keeps its model's initial time. Date and time
		// seconds are added before the conversion to milliseconds.
		if (pattern.getActive_start_date() > 0) {
			startSpinner.setValue(new Date(((long) pattern.getActive_start_date() + pattern.getActive_start_time()) * 1000L));
		}
		intervalSpinner.setValue(Math.max(1, pattern.getFreq_interval()));
		repeatSpinner.setValue(Math.max(0, pattern.getFreq_subday_interval()));
	}

	/** Writes the fields into the job's pattern: start date (midnight, in seconds) and start time of day. */
	public void populateData() {
		Pattern pattern = task.getJob().getPattern();
		pattern.setFreq_type((FreqType) frequencyCombo.getSelectedItem());
		Calendar start = Calendar.getInstance();
		start.setTime((Date) startSpinner.getValue());
		// Seconds are dropped because the editor shows only hours and minutes. Example: 14:30
		// gives 52,200.
		int secondsOfDay = start.get(Calendar.HOUR_OF_DAY) * 3600 + start.get(Calendar.MINUTE) * 60;
		// The Calendar uses the default time zone, so the stored date is local midnight.
		start.set(Calendar.HOUR_OF_DAY, 0);
		start.set(Calendar.MINUTE, 0);
		start.set(Calendar.SECOND, 0);
		start.set(Calendar.MILLISECOND, 0);
		pattern.setActive_start_date((int) (start.getTimeInMillis() / 1000L));
		pattern.setActive_start_time(secondsOfDay);
		// Number models built from int values hold Integers, so these casts match.
		pattern.setFreq_interval((Integer) intervalSpinner.getValue());
		pattern.setFreq_subday_interval((Integer) repeatSpinner.getValue());
	}

	/** Checks the pattern of the task's job; shows what is wrong and returns false when it is not usable. */
	public boolean validateSchedule(CVTask cvTask) {
		Pattern pattern = cvTask.getJob().getPattern();
		String error = null;
		if (pattern.getFreq_type() == null) {
			error = ScheduleStringBank.Select_A_Frequency.getI18n();
		} else if (pattern.getFreq_interval() < 1) {
			error = ScheduleStringBank.Repeat_interval_cannot_be_06.getI18n();
		} else if (pattern.getActive_start_time() < 0 || pattern.getActive_start_time() >= SECONDS_PER_DAY
				|| pattern.getFreq_subday_interval() < 0 || pattern.getFreq_subday_interval() * 60 >= SECONDS_PER_DAY) {
			error = ScheduleStringBank.Invalid_Start_Time.getI18n();
		}
		if (error != null) {
			JOptionPane.showMessageDialog(this, error, getName(), JOptionPane.ERROR_MESSAGE);
			return false;
		}
		return true;
	}

}
