package telnerex.wizard;

import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * Wizard page choosing for how many days a schedule stays active (0: no end).
 */
public class SCDurationWP extends Wizard.Page {

	private static final long serialVersionUID = 1L;

	/**
	 * Starts at 0 (no end) and goes up to 3650 days in steps of 1.
	 */
	private final JSpinner daysSpinner = new JSpinner(new SpinnerNumberModel(0, 0, 3650, 1));

	public SCDurationWP() {
		super(WizardStringBank.Duration_In_Days.getI18n());
		add(daysSpinner, java.awt.BorderLayout.NORTH);
	}

	public int getDurationInDays() {
		// The model was built from ints, so the value is an Integer.
		return (Integer) daysSpinner.getValue();
	}

}
