package telnerex.commcell.operationwindow;

import telnerex.commcell.CommcellStringBank;
import telnerex.components.StringBank;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.calender.AbsoluteHourChooser;

import java.awt.GridLayout;

import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

/**
 * The start and end time of an operation window interval (or of an alert's time range), in
 * seconds from midnight; an end of 0 runs to midnight.
 */
public class OperationWindowTimeZonePanel extends JPanel {
	/**
	 * Both choosers start at 0, midnight.
	 */
	private final AbsoluteHourChooser fromTime = new AbsoluteHourChooser(0);
	private final AbsoluteHourChooser toTime = new AbsoluteHourChooser(0);

	public OperationWindowTimeZonePanel(boolean inAlerts) {
		setBorder(new TitledBorder(inAlerts ? OperationwindowStringBank.Time_Range.getI18n() : CommcellStringBank.Do_not_run_time_interval.getI18n()));
		JPanel timePanel = new JPanel(new GridLayout(2, 2, 10, 10));
		timePanel.setBorder(new EmptyBorder(10, 10, 10, 10));
		timePanel.add(new JSLabel(StringBank.START_TIME.getI18n()));
		timePanel.add(fromTime);
		timePanel.add(new JSLabel(StringBank.END_TIME.getI18n()));
		timePanel.add(toTime);
		add(timePanel);
	}

	public int getStartTime() {
		return fromTime.getTimeInSeconds();
	}

	public int getEndTime() {
		return toTime.getTimeInSeconds();
	}

	public void setStartTime(int startTime) {
		fromTime.setComponentValues(startTime);
	}

	public void setEndTime(int endTime) {
		toTime.setComponentValues(endTime);
	}

	/** The start must come before the end; an end of 0 (midnight) takes any start. */
	public boolean validateTimeRange() {
		// 9:00 to 17:00 (32400 < 61200) passes, and 22:00 to 0 runs to midnight. The same start
		// and end fail unless both are 0.
		return getEndTime() == 0 || getStartTime() < getEndTime();
	}
}
