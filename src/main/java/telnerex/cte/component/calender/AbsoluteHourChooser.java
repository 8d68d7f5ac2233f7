/*
 * Edits a time of day with an hour spinner (0–23) and a minute spinner (0–59) and converts it to
 * and from seconds after midnight. Seconds under a full minute are dropped.
 */
package telnerex.cte.component.calender;

import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * A time of day as hours and minutes spinners (no time zone), read in seconds after midnight.
 */
public class AbsoluteHourChooser extends JPanel {
	private static final long serialVersionUID = 1L;

	private final JSpinner hours = new JSpinner(new SpinnerNumberModel(0, 0, 23, 1));
	private final JSpinner minutes = new JSpinner(new SpinnerNumberModel(0, 0, 59, 1));

	public AbsoluteHourChooser(int secondsAfterMidnight) {
		super(new FlowLayout(FlowLayout.LEFT, 2, 0));
		add(hours);
		add(new JLabel(":"));
		add(minutes);
		setComponentValues(secondsAfterMidnight);
	}

	public int getTimeInSeconds() {
		return (Integer) hours.getValue() * 3600 + (Integer) minutes.getValue() * 60;
	}

	public void setComponentValues(int secondsAfterMidnight) {
		// Wraps any value, negative ones included, into one day: -60 becomes 86340 (23:59), and
		// 90061 becomes 3661 (01:01).
		int s = ((secondsAfterMidnight % 86400) + 86400) % 86400;
		hours.setValue(s / 3600);
		minutes.setValue((s % 3600) / 60);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		hours.setEnabled(enabled);
		minutes.setEnabled(enabled);
	}
}
