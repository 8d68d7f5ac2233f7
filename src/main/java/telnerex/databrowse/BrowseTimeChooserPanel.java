/*
 * Builds a small form for picking one point in time: a TimeChooser on top, and below it either an
 * editable TimeZonePanel or a read-only pair of labels showing the zone ID. The constructor stores
 * its flags and zone first, then initComponents creates the widgets and constructUI lays them out,
 * so the fields must be set before either runs. Callers read the choice back through getTime,
 * getGTime or getSelectedTimeZone.
 */
package telnerex.databrowse;

import telnerex.components.StringBank;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.calender.TimeChooser;
import telnerex.cte.component.calender.TimeZonePanel;
import telnerex.cte.util.Application;
import telnerex.schedule.restore.RestoreStringBank;

import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import javax.swing.JPanel;

/**
 * A Generic BrowseTime Chooser Panel, to Choose BrowseTime.
 * Uses the TimeChooser class and a TimeZone panel.
 * 
 */

public class BrowseTimeChooserPanel extends JPanel {

	private static final long serialVersionUID = -5579736124493952871L;
	private TimeChooser timeChooser;
	private JSLabel timeZoneLb;
	private JSLabel timeZoneValueLb;
	private TimeZone timeZone;
	private TimeZonePanel timeZonePanel;
	private boolean showSeconds;
	private boolean isSourceClientTimeZone;
	private boolean showTimeZoneSelector;
	
	public BrowseTimeChooserPanel() {
		this(false, false, null, false);
	}
	
	public BrowseTimeChooserPanel(boolean showSeconds, boolean isClientTimezone, TimeZone timeZone, boolean showTimeZoneSelector) {
		this.showSeconds = showSeconds;
		this.isSourceClientTimeZone = isClientTimezone;
		// A null zone falls back to the comm server's zone, so the chooser, the panel and the ID
		// label all show the same zone.
		this.timeZone = (timeZone != null) ? timeZone : Application.commServerTimeZone;
		this.showTimeZoneSelector = showTimeZoneSelector;
		initComponents();
		constructUI();
	}
	
	private void initComponents() {
		//Time Chooser
		timeChooser = new TimeChooser(new GregorianCalendar(), 1, showSeconds);
		// Only the width is fixed at 220; the height stays whatever the chooser prefers.
		timeChooser.setPreferredSize(new Dimension(220, timeChooser.getPreferredSize().height));
		
		timeZoneLb = new JSLabel();
		timeZonePanel = new TimeZonePanel(true);
		if(isSourceClientTimeZone) {
			timeZoneLb.setText(RestoreStringBank.Client_Time_Zone_Colon.getI18n());
		} else {
			timeZoneLb.setText(StringBank.TIME_ZONE_COLON_1.getI18n());
		}
		timeZoneValueLb = new JSLabel(timeZone.getID());
		
		// The same zone goes to both the chooser and the selector panel, so getTime and
		// getSelectedTimeZone start from one zone.
		timeChooser.setTimeZone(timeZone);
		timeZonePanel.setBrowseTimeZone(timeZone);
		timeZonePanel.setBrowseTimeZone();
		
	}
	
	
	private void constructUI() {
		setLayout(new GridBagLayout());
		LayoutUtils.addRow(this, timeChooser, false);
		
		// Only one of the two zone widgets is added to the layout, though both are always built.
		if(showTimeZoneSelector) {
			LayoutUtils.addRow(this, timeZonePanel, false);
		} else {
			LayoutUtils.addRow(this, timeZoneLb, timeZoneValueLb, false);
		}
	}
	
	public int getTime(){
		// After construction timeChooser is never null, so 0 comes back only if this is called
		// before initComponents has run.
		return (timeChooser!=null)?(timeChooser.getUnixTime()):0;
	}
	
	@Override
	public void setEnabled(boolean enabled) {
		if(timeChooser != null) {
			timeChooser.setEnabled(enabled);
		}
		
		// Only the chooser and the two labels follow the enabled flag; timeZonePanel is not
		// touched here.
		if(timeZoneLb !=null && timeZoneValueLb !=null) {
			timeZoneLb.setEnabled(enabled);
			timeZoneValueLb.setEnabled(enabled);
		}
	}
	
	public SimpleTimeZone getSelectedTimeZone() {
		return timeZonePanel.getSelectedTimeZone();
	}
	
	public GregorianCalendar getGTime(){
		return timeChooser.getTime();
	}
	
	/**
	 * Returns the current clock time, whatever the chooser holds.
	 */
	public GregorianCalendar getEmptyGTime(){
		Date date = new Date();
		GregorianCalendar gdTime= new GregorianCalendar();
		gdTime.setTime(date);
		return gdTime;
	}
	
	public void setTime(int unixTime){
		timeChooser.setTime(unixTime);
	}
}
