package telnerex.commcell;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.TogglePanel;
import telnerex.cte.component.calender.HourChooser;
import telnerex.cte.component.calender.TimeChooser;
import telnerex.cte.component.calender.TimeZonePanel;
import telnerex.cte.util.Application;
import telnerex.cte.util.CVTimezone;
import telnerex.dialog.PropertyDialog2;
import telnerex.frame.BaseFrame;
import telnerex.ida.common.Utils;
import telnerex.net.IdNameItem;

import java.awt.FlowLayout;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The class implements Time Selector that will display the date, time and time
 * zone selector. It interface with HOUR and TIMEZONE Selector and provide
 * methods to set time zone and GMT time.
 */
public class TimeSelectionDialog extends PropertyDialog2 {
	/**
	 * The date chooser works on a calendar fixed to GMT.
	 */
	private GregorianCalendar gmtCal = new GregorianCalendar(TimeZone.getTimeZone("GMT"));
	private TimeChooser onceStartDate = new TimeChooser(gmtCal, 0);

	private TimeZonePanel tz = new TimeZonePanel(true);

	public boolean isOk = false;

	private Utilities.DefaultCapableButton okButton = new Utilities.DefaultCapableButton(StringBank.OK.getI18n());
	private Utilities.DefaultCapableButton cancelButton = new Utilities.DefaultCapableButton(StringBank.CANCEL.getI18n());
	private JPanel topPanel;
	private JCheckBox infiniteCb = new JCheckBox(StringBank.AutomaticallyEnableatthefollowingtime.getI18n());
	private HourChooser startTimeChooser = new HourChooser();

	/**
	 * Creates the dialog with the given title.
	 */
	public TimeSelectionDialog(String title) {
		super(null, BaseFrame.instance());
		super.setTitle(title);
	}

	/**
	 * Function to initialize the components
	 * 
	 * @param loc
	 *            - parent frame location
	 * @param tzid
	 *            - time zone id
	 * @param date
	 *            - date
	 * @param bInf
	 *            - check box specifying whether this activity is infinite
	 */
	public void initComponents(Point loc, IdNameItem tzid, int date, boolean bInf) {
		topPanel = this.getCenterPanel();
		// The check box is the inverse of bInf: it is ticked when the activity is not infinite.
		infiniteCb.setSelected(!bInf);

		topPanel.setEnabled(infiniteCb.isSelected());
		onceStartDate.setEnabled(infiniteCb.isSelected());
		startTimeChooser.setEnabled(infiniteCb.isSelected());
		onceStartDate.showHours(false);
		tz.setEnabled(infiniteCb.isSelected());


		
		TogglePanel timePatternPanel = new TogglePanel(infiniteCb);
		timePatternPanel.setToggleControls(false);
		
		timePatternPanel.setLayout(new GridBagLayout());
	
		createTimePatternPanel(timePatternPanel);

		tz.addTimZoneListener(startTimeChooser);

		// Without a zone id the CommServe zone is used and the passed date is ignored.
		if (tzid == null) {
			tz.setSelectedTimeZone(Application.commServerTimeZone);
			startTimeChooser.setTimeZone(tz.getSelectedTimeZone());
		} else {
			this.setTimeZone(tzid);
			startTimeChooser.setTimeZone(tz.getSelectedTimeZone());
			this.setDate(date);
		}
		topPanel.setBorder(BorderFactory.createEmptyBorder(15,10,1,1));
		this.topPanel.add(timePatternPanel);
		
		pack();
		// Offset so the dialog sits just below and right of the parent location.
		setLocation(loc.x + 18, loc.y + 23);
		
		infiniteCb.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				topPanel.setEnabled(infiniteCb.isSelected());
				onceStartDate.setEnabled(infiniteCb.isSelected());
				startTimeChooser.setEnabled(infiniteCb.isSelected());
				tz.setEnabled(infiniteCb.isSelected());
			}
		});

	}

	private JPanel createTimePatternPanel(TogglePanel timePatternPanel) {
		Utils.addRow(timePatternPanel, tz, true);
		JPanel p = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 3));
		p.add(new JSLabel(CommcellStringBank.Date.getI18n()));
		p.add(new JLabel("            "));
		p.add(onceStartDate);
		p.add(startTimeChooser);

		Utils.addRow(timePatternPanel, p, true);
		return timePatternPanel;
	}

	public void actionPerformed(ActionEvent e) {
		isOk = false;
		// Compared by reference against the OK and CANCEL command strings.
		if (e.getActionCommand() == OK) {
			if (this.getInfinite()) {
				// the chosen time must be later than the current time in the
				// selected time zone.
				int tzid = (getTimeZone() != null) ? getTimeZone().getId() : 0;
				// Current wall-clock time in the selected zone, as seconds since the epoch, e.g.
				// now plus a +3600000 ms offset adds 3600 seconds; the chosen date must exceed it.
				int tzoff = Application.instance().getTimzone(tzid).getOffset(System.currentTimeMillis());
				tzoff = (int) ((System.currentTimeMillis() + tzoff) / 1000);
				if (getDate() <= tzoff) {
					Utilities.showErrorMessage(StringBank.EnableActivitywarningMessage.getI18n());
					return;
				}
			}
			isOk = true;
			this.setVisible(false);
			dispose();
		} else if (e.getActionCommand() == CANCEL) {
			this.setVisible(false);
			dispose();
		} else {
			super.actionPerformed(e);
		}
	}

	/**
	 * Function call to set the time zone for the control
	 * 
	 * @param tz
	 *            The TimeZone object object representing the time zone.
	 */
	public void setTimeZone(TimeZone tz) {
		startTimeChooser.setTimeZone(tz);
	}

	/**
	 * Returns the selected time zone Id.
	 */
	public IdNameItem getTimeZone() {
		CVTimezone tmz = (CVTimezone) tz.getSelectedTimeZone();
		if (tmz != null) {
			return new IdNameItem(tmz.getTZId(), tmz.getID());
		}

		return null;
	}

	/**
	 * Set the time zone to specified item.
	 */
	public void setTimeZone(IdNameItem tzid) {
		tz.setSelectedTimeZone(Application.instance().getTimzone(tzid.getId()));
	}

	/**
	 * Sets the start date and time.
	 */
	public void setDate(int date) {
		int tzid = (getTimeZone() != null) ? getTimeZone().getId() : 0;
		int tzoff = Application.instance().getTimzone(tzid).getOffset(System.currentTimeMillis());
		tzoff = (int) ((System.currentTimeMillis() + tzoff) / 1000L);
		// A past date while the box is clear is pushed to 15 minutes, 900 seconds, after the
		// current zone time.
		if (!infiniteCb.isSelected() && date < tzoff) {
			date = tzoff + 15 * 60;
		}
		onceStartDate.setTimeForSchedule(date);
		startTimeChooser.setTimeForSchedule(date);
	}

	/**
	 * Returns the start time as epoch time.
	 */
	public int getDate() {
		// Date at midnight plus seconds into the day, giving the full start time in seconds.
		return (onceStartDate.getOnlyDateTime() + startTimeChooser.getSecondsAfterMidnight());
	}

	/**
	 * Returns state of the check box - Infinite/Temporary.
	 */
	public boolean getInfinite() {
		return infiniteCb.isSelected();
	}
}
