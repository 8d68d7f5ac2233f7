package telnerex.components;

import java.util.Calendar;
import java.util.Date;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;

import telnerex.cte.component.LayoutUtils;

/**
 * Choice of a time: the latest, or a given date and time. The time is read as seconds since
 * 1970 (0 for the latest).
 */
public class PointInTimePanel extends JPanel {

	private static final long serialVersionUID = 1L;

	private final JRadioButton latestRb = new JRadioButton(ComponentsStringBank.Latest_Time.getI18n());

	private final JRadioButton pitRb = new JRadioButton(ComponentsStringBank.Point_In_Time.getI18n());

	/**
	 * Steps by minutes, which matches the editor pattern below; it shows no seconds.
	 */
	private final JSpinner timeSpinner = new JSpinner(new SpinnerDateModel(new Date(), null, null, Calendar.MINUTE));

	/** @param latestByDefault Whether the latest time is chosen at first. */
	public PointInTimePanel(boolean latestByDefault) {
		super(new java.awt.GridBagLayout());
		timeSpinner.setEditor(new JSpinner.DateEditor(timeSpinner, "yyyy-MM-dd HH:mm"));
		ButtonGroup g = new ButtonGroup();
		g.add(latestRb);
		g.add(pitRb);
		LayoutUtils.addRow(this, latestRb);
		LayoutUtils.addRow(this, pitRb, timeSpinner);
		(latestByDefault ? latestRb : pitRb).setSelected(true);
		// Set here because the item listener is added only after the selection above, so that
		// selection fires nothing.
		timeSpinner.setEnabled(!latestByDefault);
		// Also checks isEnabled, so choosing the time on a disabled panel leaves the spinner
		// disabled.
		pitRb.addItemListener(e -> timeSpinner.setEnabled(pitRb.isSelected() && isEnabled()));
	}

	/** @return The time chosen, in seconds since 1970; 0 for the latest. */
	public int getReferenceTime() {
		if (latestRb.isSelected()) {
			return 0;
		}
		// The cast drops milliseconds. The int keeps only times up to Integer.MAX_VALUE seconds.
		return (int) (((Date) timeSpinner.getValue()).getTime() / 1000L);
	}

	/** Chooses the time (0: the latest). */
	public void setReferenceTime(int seconds) {
		// Negative values also choose the latest time.
		if (seconds <= 0) {
			latestRb.setSelected(true);
		} else {
			pitRb.setSelected(true);
			// The 1000L makes the product long, so seconds over about 2.1 million do not overflow
			// int.
			timeSpinner.setValue(new Date(seconds * 1000L));
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		latestRb.setEnabled(enabled);
		pitRb.setEnabled(enabled);
		// The spinner is usable only when the panel is enabled and a given time is chosen.
		timeSpinner.setEnabled(enabled && pitRb.isSelected());
	}
}
