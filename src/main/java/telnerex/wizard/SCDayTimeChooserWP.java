/*
 * Shows one date spinner, edited as year-month-day hours:minutes, whose value is read back as the
 * first run time.
 */
package telnerex.wizard;

import java.util.Date;

import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;

/**
 * Wizard page choosing the date and time a scheduled job first runs.
 */
public class SCDayTimeChooserWP extends Wizard.Page {

	private static final long serialVersionUID = 1L;

	private final JSpinner startSpinner = new JSpinner(new SpinnerDateModel());

	public SCDayTimeChooserWP() {
		super(WizardStringBank.Start_Time.getI18n());
		startSpinner.setEditor(new JSpinner.DateEditor(startSpinner, "yyyy-MM-dd HH:mm"));
		add(startSpinner, java.awt.BorderLayout.NORTH);
	}

	public Date getStartTime() {
		// The SpinnerDateModel holds a Date, so the cast holds; seconds are hidden by the editor
		// but can remain in the value.
		return (Date) startSpinner.getValue();
	}

}
