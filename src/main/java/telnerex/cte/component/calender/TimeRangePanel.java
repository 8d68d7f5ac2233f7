package telnerex.cte.component.calender;

import telnerex.cte.CteStringBank;
import telnerex.cte.component.LayoutUtils;

import java.awt.GridBagLayout;
import java.util.GregorianCalendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * A time range: a start and an end time (each with a check box when the end of the range is
 * optional) in a chosen time zone.
 */
public class TimeRangePanel extends JPanel {
	private static final long serialVersionUID = 1L;

	private final JCheckBox startTimeCb = new JCheckBox(CteStringBank.From.getI18n());
	private final JCheckBox endTimeCb = new JCheckBox(CteStringBank.To.getI18n());
	private final TimeChooser fromTimeChooser = new TimeChooser(TimeChooser.TODAY);
	private final TimeChooser toTimeChooser = new TimeChooser(TimeChooser.NOW);
	private final TimeZonePanel timeZonePanel = new TimeZonePanel(true);

	public TimeRangePanel() {
		this(true, true, true, null, true, true);
	}

	/**
	 * @param showStart Whether the start time is offered.
	 * @param startOptional Whether the start time has a check box (is optional).
	 * @param showEnd Whether the end time is offered.
	 * @param selector A button that enables the panel while selected (null: always enabled).
	 * @param endOptional Whether the end time has a check box.
	 * @param zone The zone the times are chosen in.
	 */
	public TimeRangePanel(boolean showStart, boolean startOptional, boolean showEnd, JRadioButton selector,
			boolean endOptional, TimeZone zone) {
		// The zone is applied after the full set-up, so both choosers and the zone list exist by
		// then. A null zone keeps the list's default zone.
		this(showStart, startOptional, showEnd, selector, endOptional, true);
		setTimeZone(zone);
	}

	/** Same, with whether the time zone can be changed. */
	public TimeRangePanel(boolean showStart, boolean startOptional, boolean showEnd, JRadioButton selector,
			boolean endOptional, boolean timeZoneEditable) {
		super(new GridBagLayout());
		// Both choosers hear each change of the zone list, so their times are always read in the
		// zone shown.
		timeZonePanel.addTimZoneListener(fromTimeChooser);
		timeZonePanel.addTimZoneListener(toTimeChooser);
		timeZonePanel.setEnabled(timeZoneEditable);
		if (showStart) {
			JComponent label = startOptional ? startTimeCb : new JLabel(CteStringBank.From.getI18n());
			LayoutUtils.addRow(this, label, fromTimeChooser, true);
			// A box that is not shown stays selected, so a required time is always returned. A row
			// that is not shown leaves its box unselected.
			startTimeCb.setSelected(!startOptional);
			// The chooser follows its box only while the whole panel is enabled.
			startTimeCb.addActionListener(e -> fromTimeChooser.setEnabled(startTimeCb.isSelected() && isEnabled()));
		}
		if (showEnd) {
			JComponent label = endOptional ? endTimeCb : new JLabel(CteStringBank.To.getI18n());
			LayoutUtils.addRow(this, label, toTimeChooser, true);
			endTimeCb.setSelected(!endOptional);
			endTimeCb.addActionListener(e -> toTimeChooser.setEnabled(endTimeCb.isSelected() && isEnabled()));
		}
		LayoutUtils.addRow(this, null, timeZonePanel, true);
		// When a row is hidden, its box stays unselected. Its chooser then stays disabled and its
		// getter returns 0.
		fromTimeChooser.setEnabled(startTimeCb.isSelected());
		toTimeChooser.setEnabled(endTimeCb.isSelected());
		if (selector != null) {
			selector.addItemListener(e -> setEnabled(selector.isSelected()));
			// The listener catches later changes; this call applies the button's state at
			// construction.
			setEnabled(selector.isSelected());
		}
	}

	public JCheckBox getStartTimeCb() {
		return startTimeCb;
	}

	public JCheckBox getEndTimeCb() {
		return endTimeCb;
	}

	public TimeChooser getFromTimeChooser() {
		return fromTimeChooser;
	}

	public TimeChooser getToTimeChooser() {
		return toTimeChooser;
	}

	/** @return The start in seconds since 1970, 0 when no start is chosen. */
	public int getStartTime() {
		return startTimeCb.isSelected() ? fromTimeChooser.getUnixTime() : 0;
	}

	/** @return The end in seconds since 1970, 0 when no end is chosen. */
	public int getEndTime() {
		return endTimeCb.isSelected() ? toTimeChooser.getUnixTime() : 0;
	}

	public void setStartTime(int unixSeconds) {
		// Zero or a negative value clears the box and leaves the chooser's earlier time in place.
		startTimeCb.setSelected(unixSeconds > 0);
		if (unixSeconds > 0) {
			fromTimeChooser.setTime(unixSeconds);
		}
		fromTimeChooser.setEnabled(startTimeCb.isSelected() && isEnabled());
	}

	public void setEndTime(int unixSeconds) {
		endTimeCb.setSelected(unixSeconds > 0);
		if (unixSeconds > 0) {
			toTimeChooser.setTime(unixSeconds);
		}
		toTimeChooser.setEnabled(endTimeCb.isSelected() && isEnabled());
	}

	/** @return The end as a calendar. */
	public GregorianCalendar getGTime() {
		// This is read from the chooser even when the end box is cleared, unlike getEndTime.
		return toTimeChooser.getTime();
	}

	/** @return The start as a calendar. */
	public GregorianCalendar getGFromTime() {
		return fromTimeChooser.getTime();
	}

	public SimpleTimeZone getSelectedTimeZone() {
		return timeZonePanel.getSelectedTimeZone();
	}

	public void setTimeZone(TimeZone tz) {
		if (tz != null) {
			timeZonePanel.setSelectedTimeZone(tz);
			fromTimeChooser.setTimeZone(tz);
			toTimeChooser.setTimeZone(tz);
		}
	}

	/**
	 * The boxes follow the panel alone. A chooser is enabled only when both the panel and its box
	 * are.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		startTimeCb.setEnabled(enabled);
		endTimeCb.setEnabled(enabled);
		fromTimeChooser.setEnabled(enabled && startTimeCb.isSelected());
		toTimeChooser.setEnabled(enabled && endTimeCb.isSelected());
	}
}
