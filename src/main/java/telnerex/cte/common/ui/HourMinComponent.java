package telnerex.cte.common.ui;

import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * Hours and minutes of a duration (or time of day), read and set in seconds.
 */
public class HourMinComponent extends JPanel {
	private static final long serialVersionUID = 1L;

	private final JSpinner hours;
	private final JSpinner minutes = new JSpinner(new SpinnerNumberModel(0, 0, 59, 1));

	/** @param seconds The time shown at first. */
	public HourMinComponent(int seconds) {
		// This constructor gives a time of day, so hours stop at 23.
		this(false);
		setTime(seconds);
	}

	/** @param duration Whether hours may exceed a day (a running time) or stop at 23 (a time of day). */
	public HourMinComponent(boolean duration) {
		super(new FlowLayout(FlowLayout.LEFT, 3, 0));
		hours = new JSpinner(new SpinnerNumberModel(0, 0, duration ? 9999 : 23, 1));
		add(hours);
		add(new JLabel(":"));
		add(minutes);
	}

	/** @return The hours and minutes in seconds. */
	public int getTime() {
		return ((Integer) hours.getValue()) * 3600 + ((Integer) minutes.getValue()) * 60;
	}

	public void setTime(int seconds) {
		int max = ((Integer) ((SpinnerNumberModel) hours.getModel()).getMaximum());
		// Hours are clamped to the spinner range and leftover seconds are dropped: 90061 shows
		// 23:01 for a time of day.
		hours.setValue(Math.min(max, Math.max(0, seconds / 3600)));
		// Negative seconds give a negative remainder here, which is shown as 0 minutes.
		minutes.setValue(Math.max(0, (seconds % 3600) / 60));
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		hours.setEnabled(enabled);
		minutes.setEnabled(enabled);
	}
}
