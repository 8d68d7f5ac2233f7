/*
 * Edits a length of time as three spinners for years, months and days, and converts it to and from
 * a day count through Period, where a year is 365 days and a month is 30. Values are capped to the
 * spinners' maxima when set, so a longer period is shown shortened.
 */
package telnerex.components;

import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * Years, months and days of a period.
 */
public class PeriodPanel extends JPanel {
	private static final long serialVersionUID = 1L;

	private final JSpinner years = new JSpinner(new SpinnerNumberModel(0, 0, 999, 1));
	private final JSpinner months = new JSpinner(new SpinnerNumberModel(0, 0, 11, 1));
	private final JSpinner days = new JSpinner(new SpinnerNumberModel(0, 0, 29, 1));

	public PeriodPanel() {
		super(new FlowLayout(FlowLayout.LEFT, 3, 0));
		add(years);
		add(new JLabel(ComponentsStringBank.Years.getI18n()));
		add(months);
		add(new JLabel(ComponentsStringBank.Months.getI18n()));
		add(days);
		add(new JLabel(ComponentsStringBank.Days.getI18n()));
	}

	/** @return The period in days (a year 365 days, a month 30). */
	public int getData() {
		// Goes through Period so the day count uses the same 365/30-day rule as setData(int). For
		// example, 1 year, 2 months and 3 days give 365 + 60 + 3 = 428.
		return getPeriod().getTotalDays();
	}

	public Period getPeriod() {
		// The casts hold because each model was built from int arguments, so its values are
		// Integers.
		return new Period((Integer) years.getValue(), (Integer) months.getValue(), (Integer) days.getValue());
	}

	/** Shows a period given in days. */
	public void setData(int totalDays) {
		setData(Period.getPeriod(totalDays));
	}

	public void setData(Period p) {
		if (p == null) {
			// A null period shows as zero in all three spinners.
			p = new Period(0, 0, 0);
		}
		years.setValue(Math.min(999, p.years));
		months.setValue(Math.min(11, p.months));
		days.setValue(Math.min(29, p.days));
	}

	/** Enables or disables the spinners. */
	public void setComponentState(boolean enabled) {
		years.setEnabled(enabled);
		months.setEnabled(enabled);
		days.setEnabled(enabled);
	}
}
