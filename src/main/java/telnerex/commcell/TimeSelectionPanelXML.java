/*
 * Builds the contents of TimeSelectionDialogXML: a time zone picker plus date and hour-of-day
 * choosers, all under a toggle headed by the enable-after-delay checkbox and bound to the given
 * ActivityControlOptions. initComponents reads the stored UTC time and zone from those options,
 * selects the zone, and shows the time converted to that zone's local clock. getDate and
 * getTimeZone later hand the edited local time and zone back to the dialog.
 */
package telnerex.commcell;

import telnerex.components.Utilities;
import telnerex.cte.binder.forms.BindingPanel;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.TogglePanel;
import telnerex.cte.component.calender.HourChooser;
import telnerex.cte.component.calender.TimeChooser;
import telnerex.cte.component.calender.TimeZonePanel;
import telnerex.cte.util.Application;
import telnerex.cte.util.CVTimezone;
import telnerex.ida.common.Utils;
import telnerex.msgs.App.ActivityControlOptions;
import telnerex.msgs.CvEntities.CVDate;
import telnerex.msgs.CvEntities.CVTimeZone;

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

class TimeSelectionPanelXML extends BindingPanel implements	ActivityControlOptions.Fields
{
	private JPanel automaticallyEnablePanel = new JPanel();
	JCheckBox enableAfterDelay;
	private HourChooser hourChooser = new HourChooser(); 
	public CVDate dateTime = new CVDate() ;
	/**
	 * A GMT calendar lets the date chooser show seconds as given, with no zone shift; the
	 * conversion to local time is done before setDate is called.
	 */
	private  GregorianCalendar gmtCal = new GregorianCalendar(TimeZone
			.getTimeZone("GMT"));
	private TimeChooser dateChooser = new TimeChooser(gmtCal,  0);
	TimeZonePanel tz = new TimeZonePanel(true);// timezone of user
	public boolean isOk = false;
	Point point;
	private ActivityControlOptions activityControlOptions;
	public TimeSelectionPanelXML(ActivityControlOptions activityControlOptions, Point point)
	   {
		super(activityControlOptions); 
		this.point = point;
		this.activityControlOptions = activityControlOptions;
	   }
	
	public JPanel initComponents()
	{	
		dateTime = activityControlOptions.getDateTime() ;
		int tzid = dateTime.getTimeZoneID();
		int time = dateTime.getTime() ;
		
		enableAfterDelay = createCheckBox("enableAfterADelay");
		
		TogglePanel automaticallyEnableTogglePanel = new TogglePanel(enableAfterDelay);
		automaticallyEnableTogglePanel.setLayout(new GridBagLayout());
		createTimePatternPanel(automaticallyEnableTogglePanel);
		dateChooser.showHours(false);
		// Keeps the hour chooser told when the user picks another zone.
		tz.addTimZoneListener(hourChooser);
		// The zone must be selected before setDate, because setDate reads getTimeZone to work out
		// the current local time; the stored UTC time is shifted into that zone. setDate also
		// reads enableAfterDelay, which is created above.
		setTimeZone(tzid);
		setDate((int) Utilities.getUTCtoLocalTime(time, tzid));
		automaticallyEnablePanel.setBorder(BorderFactory.createEmptyBorder(15, 10, 1, 1));
		automaticallyEnablePanel.add( automaticallyEnableTogglePanel );
		enableAfterDelay.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent action)
			{
				automaticallyEnablePanel.setEnabled(enableAfterDelay.isSelected());
			}
		});	
		return automaticallyEnablePanel;
	}

	private JPanel createTimePatternPanel(TogglePanel recurPatternsection)
	{
		Utils.addRow(recurPatternsection, tz, true);
		JPanel panel1 = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 3));
		panel1.add(new JSLabel(CommcellStringBank.Date.getI18n()));
		panel1.add(new JLabel("            "));
		panel1.add(dateChooser);	
		panel1.add(hourChooser); 
		Utils.addRow(recurPatternsection, panel1,true);
		return recurPatternsection;
	}
	
	/**
	 * Builds a new CVTimeZone on each call from the picker's selection, which must be a CVTimezone
	 * for the cast to succeed.
	 */
	public CVTimeZone getTimeZone()
	{
		CVTimezone timezone = (CVTimezone) tz.getSelectedTimeZone();
		CVTimeZone cvt = new CVTimeZone();
		cvt.setTimeZoneID(timezone.getTZId());
		cvt.setTimeZoneName(timezone.getDisplayName());
		return cvt;
	}
	
	public void setTimeZone(int id)
	{
		tz.setSelectedTimeZone(Application.instance().getTimzone(id));
	}
	
	//date passed should be converted to the user time zone
	public void setDate(int dateToSchedule)
	{
		int id = getTimeZone() !=null ? getTimeZone().getTimeZoneID() : 0;
		int currentDate = (int) ((Application.instance().getTimzone(id).getOffset(System.currentTimeMillis()) + System.currentTimeMillis()) / 1000);
		
		// With the delay off, a past date is replaced by 15 minutes after now: a current local
		// time of 1,000,000,000 s becomes 1,000,000,900.
		if(!enableAfterDelay.isSelected() && dateToSchedule < currentDate)
			dateToSchedule = currentDate + (60 * 15) ;// 15 minutes

		// The same seconds value feeds both choosers, and getDate recombines them.
		dateChooser.setTimeForScheduleWithoutTimeZoneOffset(dateToSchedule);
		hourChooser.setTimeForSchedule(dateToSchedule);
	}
	
	//date returned will be in user time zone
	public int getDate()
	{
		// Adds the date chooser's value to the hour chooser's seconds after midnight, so 01:30
		// adds 5,400 to the date part.
		return dateChooser.getOnlyDateTime() + hourChooser.getSecondsAfterMidnight() ;//comes in local time;need to change this again before sending the message
	}
}
