/*
 * Panel for choosing a daily time window in seconds. It holds a "whole day" checkbox and two
 * AbsoluteHourChooser fields for start and end. Ticking the checkbox disables both choosers,
 * including their nested components. A start and end of 0 at construction means the box starts
 * ticked. validateTimeRange turns a whole-day choice into 0/0 before reporting whether the range
 * is acceptable.
 */
package telnerex.client;

import telnerex.components.StringBank;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.calender.AbsoluteHourChooser;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

@SuppressWarnings({ "serial" })
public class NetworkThrottleTimeZonePanel extends JPanel {

	// The constructor fills these choosers before initTimeRangePanel runs, so the whole-day check
	// there reads the caller's values rather than these initial zeros.
	AbsoluteHourChooser fromTime = new AbsoluteHourChooser(0);
	AbsoluteHourChooser toTime = new AbsoluteHourChooser(0);
	private JCheckBox wholeDay = new JCheckBox();

	public NetworkThrottleTimeZonePanel(int startTime, int endTime) {
		setStartTime(startTime);
		setEndTime(endTime);
		initTimeRangePanel();
	}

	// Recurses into nested containers before setting each component's own state, so inner fields
	// of a chooser are enabled or disabled too.
	private void setChildState(Container c, boolean state) {
		Component[] mComponents = c.getComponents();
		for (int i = mComponents.length - 1; i >= 0; i--) {
			if (mComponents[i] instanceof Container)
				setChildState((Container) mComponents[i], state);
			mComponents[i].setEnabled(state);
		}
	}

	public void initTimeRangePanel() {

		setBorder(new TitledBorder(ClientStringBank.Time_Interval.getI18n()));
		JPanel timePanel = new JPanel(new GridLayout(3, 2, 10, 10));
		timePanel.setBorder(new EmptyBorder(10, 10, 10, 10));
		timePanel.add(new JSLabel(ClientStringBank.Whole_Day.getI18n()));
		timePanel.add(wholeDay);
		// Each toggle enables the choosers when the box is cleared and disables them when it is
		// ticked.
		wholeDay.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent ie) {
				setChildState(fromTime, !((JCheckBox) ie.getItem())
						.isSelected());
				setChildState(toTime, !((JCheckBox) ie.getItem()).isSelected());
			}
		});
		// The listener is already attached, so ticking the box here fires it. The explicit calls
		// below also cover the case where the box stays clear and no event fires.
		if((0 == getStartTime()) && (0 == getEndTime()))
		{
			wholeDay.setSelected(true);
		}
		setChildState(fromTime, !wholeDay.isSelected());
		setChildState(toTime, !wholeDay.isSelected());

		timePanel.setBorder(new EmptyBorder(10, 10, 10, 10));
		timePanel.add(new JSLabel(StringBank.START_TIME.getI18n()));
		timePanel.add(fromTime);

		timePanel.add(new JSLabel(StringBank.END_TIME.getI18n()));
		timePanel.add(toTime);

		timePanel.setMinimumSize(new Dimension(100, 500));
		add(timePanel);
	}

	public int getStartTime() {
		return fromTime.getTimeInSeconds();
	}

	public int getEndTime() {
		return toTime.getTimeInSeconds();
	}

	// Examples: whole day sets 0/0 and returns true; end 0 returns true for any start; start 3600
	// with end 7200 returns true; start 7200 with end 3600 returns false, as do equal non-zero
	// times.
	public boolean validateTimeRange() {
		if(wholeDay.isSelected())
		{
			setStartTime(0);
			setEndTime(0);
			return true;
		}
		if(getEndTime() == 0)
		{
			return true;
		}	
		if(getStartTime() < getEndTime())			
		{
			return true;
		}
		return false;
	}
	
	public void setStartTime(int startTime)
	{
		fromTime.setComponentValues(startTime);
	}
	
	public void setEndTime(int endTime)
	{
		toTime.setComponentValues(endTime);
	}
}
