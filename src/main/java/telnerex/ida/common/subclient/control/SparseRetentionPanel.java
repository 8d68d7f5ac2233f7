/*
 * Holds three whole-number spinners for the day, week and month counts of sparse retention.
 * setData fills them, the getters read them back, and setComponentState switches them together.
 */
package telnerex.ida.common.subclient.control;

import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.Utils;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * Sparse retention of older file versions: how many days, weeks and months keep one version
 * each.
 */
public class SparseRetentionPanel extends JPanel {

	/**
	 * Each spinner starts at 0 and steps by 1 between 0 and 9999.
	 */
	private final JSpinner day = new JSpinner(new SpinnerNumberModel(0, 0, 9999, 1));
	private final JSpinner week = new JSpinner(new SpinnerNumberModel(0, 0, 9999, 1));
	private final JSpinner month = new JSpinner(new SpinnerNumberModel(0, 0, 9999, 1));

	public SparseRetentionPanel() {
		Utils.addRow(this, new JLabel(CommonStringBank.Retain_one_version_per_day_for.getI18n()), day, false);
		Utils.addRow(this, new JLabel(CommonStringBank.Retain_one_version_per_week_for.getI18n()), week, false);
		Utils.addRow(this, new JLabel(CommonStringBank.Retain_one_version_per_month_for.getI18n()), month, false);
	}

	public void setData(int days, int weeks, int months) {
		day.setValue(Integer.valueOf(days));
		week.setValue(Integer.valueOf(weeks));
		month.setValue(Integer.valueOf(months));
	}

	public int getRetainPerDayPeriod() {
		// The model was built with int arguments, so its values are Integer.
		return ((Integer) day.getValue()).intValue();
	}

	public int getRetainPerWeekPeriod() {
		return ((Integer) week.getValue()).intValue();
	}

	public int getRetainPerMonthPeriod() {
		return ((Integer) month.getValue()).intValue();
	}

	/** True turns the inputs off (the sparse choice is not selected). */
	public void setComponentState(boolean disabled) {
		// The flag is inverted: true disables all three spinners, and false enables them.
		day.setEnabled(!disabled);
		week.setEnabled(!disabled);
		month.setEnabled(!disabled);
	}
}
