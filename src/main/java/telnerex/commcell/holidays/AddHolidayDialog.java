/*
 * Modal dialog that creates or edits one HolidayItem and hands it to the SetHolidayDialog that
 * opened it. The constructor uses init to copy any existing item into two calendars, builds a
 * TimeChooser on each, and records the starting times so later date edits can be detected.
 * Pressing OK checks the date range, then the past-date rule, then the description, writes the
 * chooser values back into the item and calls addHoliday on the parent. The dialog closes only
 * when that call returns true.
 */
package telnerex.commcell.holidays;

import telnerex.commcell.CommcellStringBank;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.NameTextField;
import telnerex.cte.component.calender.TimeChooser;
import telnerex.cte.util.DateUtilities;
import telnerex.dialog.PropertyDialog2;
import telnerex.frame.BaseFrame;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class AddHolidayDialog extends PropertyDialog2{
	
	SetHolidayDialog parentDialog = null;
	JTextField desTf = new NameTextField(80.0);
	JCheckBox everyCb = new JCheckBox(CommcellStringBank.Annually.getI18n());
	/**
	 * Filled by init from the edited item, then handed to the TimeChooser constructors; on OK they
	 * are replaced by the choosers' current calendars.
	 */
	GregorianCalendar startG = new GregorianCalendar();
	GregorianCalendar endG = new GregorianCalendar();
	TimeChooser startChooser = null;
	TimeChooser endChooser = null;
	/**
	 * Chooser times as of construction or the last accepted date change; okButtonActionPerformed
	 * compares against them to tell whether the user moved either date.
	 */
	int lastStartDate;
	int lasteEndDate;
	
	public AddHolidayDialog(SetHolidayDialog parentDialog) {
		this(parentDialog, null);
	}
	
	public AddHolidayDialog(SetHolidayDialog parentDialog, HolidayItem holidayItem) {
		super(parentDialog.getContext(), BaseFrame.instance(), CommcellStringBank.Add_Holiday.getI18n(), true);

		this.parentDialog = parentDialog;
		this.holidayItem = holidayItem;
		
		// init must run before the choosers are created, because each TimeChooser is built from
		// startG or endG as they stand at that point.
		this.init();

		if(this.holidayItem == null) {

			// Only a new holiday is reset to midnight; an edited one keeps the time init copied
			// from the item. endG keeps its construction-time value here, but it is overwritten
			// below.
			startG.set(Calendar.HOUR_OF_DAY, 0);
			startG.set(Calendar.MINUTE, 0);
			startG.set(Calendar.SECOND, 0);
		}
		
	    startChooser = new TimeChooser(startG, 1, false);
		endChooser = new TimeChooser(endG, 1, false);
		
		if(this.holidayItem == null) {
			// a new holiday starting at midnight today would already count as passed, so default to the next day
			startChooser.setTime(startChooser.getUnixTime() + 86400);
			// Built from the already advanced start, so the end lands one day after the start:
			// opened today, the range becomes tomorrow 00:00 to the day after at 00:00.
			endChooser.setTime(startChooser.getUnixTime() + 86400);
			
		}
		lastStartDate = this.startChooser.getUnixTime();
		lasteEndDate = this.endChooser.getUnixTime();
		
		JPanel startPanel = new JPanel(new GridBagLayout());
		startPanel.setBorder(new TitledBorder(CommcellStringBank.Start_Date.getI18n()));
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.insets = new Insets(8, 5, 5, 5);
		startPanel.add(startChooser, gbc);
		
		JPanel endPanel = new JPanel(new GridBagLayout());
		endPanel.setBorder(new TitledBorder(CommcellStringBank.End_Date.getI18n()));
		GridBagConstraints gbc1 = new GridBagConstraints();
		gbc1.weightx = 1.0;
		gbc1.weighty = 1.0;
		gbc1.fill = GridBagConstraints.BOTH;
		gbc1.anchor = GridBagConstraints.CENTER;
		gbc1.insets = new Insets(8, 5, 5, 5);
		endPanel.add(endChooser, gbc1);
		
		JPanel centerPanel = getCenterPanel();
		centerPanel.setLayout(new GridBagLayout());
		GridBagConstraints gbc2 = new GridBagConstraints();
		gbc2.gridwidth = GridBagConstraints.REMAINDER;
		gbc2.weightx = 1.0;
		gbc2.anchor = GridBagConstraints.WEST;
		gbc2.insets = new Insets(10, 20, 0, 20);
		centerPanel.add(everyCb, gbc2);
		
		GridBagConstraints gbc3 = new GridBagConstraints();
		gbc3.weightx = 1.0;
		gbc3.weighty = 1.0;
		gbc3.fill = GridBagConstraints.BOTH;
		gbc3.anchor = GridBagConstraints.CENTER;
		gbc3.insets = new Insets(10, 20, 0, 10);
		// Without REMAINDER the start panel leaves the row open, so the end panel placed with gbc4
		// sits beside it on the same row.
		centerPanel.add(startPanel, gbc3);
		
		GridBagConstraints gbc4 = new GridBagConstraints();
		gbc4.gridwidth = GridBagConstraints.REMAINDER;
		gbc4.weightx = 1.0;
		gbc4.weighty = 1.0;
		gbc4.fill = GridBagConstraints.BOTH;
		gbc4.anchor = GridBagConstraints.CENTER;
		gbc4.insets = new Insets(10, 0, 0, 20);
		centerPanel.add(endPanel, gbc4);
		
		JSLabel desLabel = new JSLabel(StringBank.DESCRIPTION_2.getI18n());
		GridBagConstraints gbc5 = new GridBagConstraints();
		gbc5.gridwidth = GridBagConstraints.REMAINDER;
		gbc5.weightx = 1.0;
		gbc5.anchor = GridBagConstraints.WEST;
		gbc5.insets = new Insets(10, 20, 0, 20);
		centerPanel.add(desLabel, gbc5);
		
		GridBagConstraints gbc6 = new GridBagConstraints();
		gbc6.gridwidth = GridBagConstraints.REMAINDER;
		gbc6.weightx = 1.0;
		gbc6.fill = GridBagConstraints.HORIZONTAL;
		gbc6.anchor = GridBagConstraints.WEST;
		gbc6.insets = new Insets(5, 20, 10, 20);
		centerPanel.add(desTf, gbc6);

		this.createHelpBroker(Utilities.MAINHELPMODULE);
		this.setCurrentID("english-en-us-main-nt-NO_TOCHEADINGS.txt-AddHolidayDialog");
		
		this.pack();
	}
	
	public void okButtonActionPerformed(ActionEvent evt) {
		// Equal start and end times are rejected, as well as reversed ones.
		if (startChooser.getUnixTime() >= endChooser.getUnixTime()) {
			Utilities.showErrorMessage(CommcellStringBank.The_End_Date_must_be_later_than_the_Start_Date6.getI18n());
			return;
		}
		
		endG = endChooser.getTime();
		startG = startChooser.getTime();
		
		if(!everyCb.isSelected()) {
			// if the scheduling is every year, then there is no need to test the date.
			if((startG.getTime().getTime() + 43200000) < System.currentTimeMillis()) {
				Utilities.showErrorMessage(CommcellStringBank.The_date_you_select_has_already_passed6.getI18n());
				return;
			}
		}
		// A new item's discription is null, and equalsIgnoreCase returns false for null, so the
		// unchanged-description prompt below never appears for a new holiday.
		if(holidayItem == null) {
			holidayItem = new HolidayItem();
		}
		
		if(desTf.getText() == null || desTf.getText().trim().length() == 0) {
			Utilities.showErrorMessage(CommcellStringBank.Holiday_Descriptioncannotbeblank.getI18n());
			// Besides reporting the blank description, fills the field with a suggested text built
			// from both chooser dates via getDateString and keeps the dialog open, so a second OK
			// accepts that text.
			String tmp = CommcellStringBank.Start_Date.getI18n() + ":" + getDateString(true) + "  " + CommcellStringBank.End_Date.getI18n() + " : " + getDateString(false);
			desTf.setText(tmp);
			return;
		} else {
			// Entered only when a chooser differs from the recorded snapshot, that is, when the
			// dates were edited since opening or since the last pass through here.
			if(startChooser.getUnixTime() != lastStartDate || endChooser.getUnixTime() != lasteEndDate) {
				// When the dates moved but the description still matches the item's stored one
				// (trimmed, case-insensitive), the user is asked to confirm; answer 0 (Yes)
				// returns and keeps the dialog open for editing.
				if(desTf.getText() != null && desTf.getText().trim().equalsIgnoreCase(holidayItem.discription)) {
					int result = Utilities.showYesNoMessage(BaseFrame.instance(), CommcellStringBank.Holiday_DescriptioncannoModified.getI18n(),
							StringBank.CONFIRM_DELETE.getI18n());
					if(result == 0) {
						// Yes, jump out
						return;
					}
				}
				// Updating the snapshot means a second OK with the same dates skips the prompt and
				// saves.
				lastStartDate = startChooser.getUnixTime();
				lasteEndDate = endChooser.getUnixTime();
			}
			holidayItem.discription = desTf.getText();
		}
		
		// Calendar.MONTH values are stored as they are, zero-based, and HolidayItem passes them
		// straight back to the GregorianCalendar constructor.
		holidayItem.startYear = startG.get(Calendar.YEAR);
		holidayItem.startMonth = startG.get(Calendar.MONTH);
		holidayItem.startDay = startG.get(Calendar.DAY_OF_MONTH);
		holidayItem.startHour = startG.get(Calendar.HOUR_OF_DAY);
		holidayItem.startMinute = startG.get(Calendar.MINUTE);
		// Start seconds are forced to 0 and end seconds below to 59, so the saved range covers the
		// whole of its last minute; for example, 09:00 to 17:30 is stored as 09:00:00 to 17:30:59.
		holidayItem.startSecond = 0;
		
		holidayItem.endYear = endG.get(Calendar.YEAR);
		holidayItem.endMonth = endG.get(Calendar.MONTH);
		holidayItem.endDay = endG.get(Calendar.DAY_OF_MONTH);
		holidayItem.endHour = endG.get(Calendar.HOUR_OF_DAY);
		holidayItem.endMinute = endG.get(Calendar.MINUTE);
		
		holidayItem.endSecond = 59;
		
		if(everyCb.isSelected()) {
			holidayItem.isAnnual = 1;
		} else {
			holidayItem.isAnnual = 0;
		}
		
		// Clears the item's cached start and end strings, so their text is rebuilt from the new
		// times.
		holidayItem.refresh();
		
		// addHoliday decides acceptance; on false the dialog stays open, with the item already
		// holding the new values.
		if(this.parentDialog.addHoliday(this.holidayItem)) {
			this.dispose();
		}
	}
	
	/**
	 * Copies an existing item into startG and endG and does nothing when adding. For an annual
	 * item the year is left at the calendar's current year, since only month, day and time are
	 * taken from it.
	 */
	private void init() {
		if(holidayItem != null) {
			if(holidayItem.isAnnual == 1) {
				everyCb.setSelected(true);
			} else {
				everyCb.setSelected(false);
			}
			
			if(!everyCb.isSelected()) {
				startG.set(Calendar.YEAR, holidayItem.startYear);
			}
			startG.set(Calendar.MONTH, holidayItem.startMonth);
			startG.set(Calendar.DAY_OF_MONTH, holidayItem.startDay);
			startG.set(Calendar.HOUR_OF_DAY, holidayItem.startHour);
			startG.set(Calendar.MINUTE, holidayItem.startMinute);
			startG.set(Calendar.SECOND, holidayItem.startSecond);
			
			if(!everyCb.isSelected()) {
				endG.set(Calendar.YEAR, holidayItem.endYear);
			}
			endG.set(Calendar.MONTH, holidayItem.endMonth);
			endG.set(Calendar.DAY_OF_MONTH, holidayItem.endDay);
			endG.set(Calendar.HOUR_OF_DAY, holidayItem.endHour);
			endG.set(Calendar.MINUTE, holidayItem.endMinute);
			endG.set(Calendar.SECOND, holidayItem.endSecond);
			
			desTf.setText(holidayItem.discription);
		}
	}
	
	/**
	 * Null while a new holiday is being added, until OK creates one; read and written by the
	 * constructor, init and okButtonActionPerformed.
	 */
	private HolidayItem holidayItem = null;
	
    private String getDateString(boolean isStart)
    {
	    // Returns an empty string if called before both choosers exist, such as during
	    // construction.
	    if(startChooser != null && endChooser != null)
			return getDateAndTimeFormat().format(isStart ? startChooser.getTime().getTime() : endChooser.getTime().getTime());
		else
			return "";
    }

	
	/**
	 * Builds a new formatter on each call from either the user-defined or the system date and time
	 * patterns, joined by a space.
	 */
	private SimpleDateFormat getDateAndTimeFormat()
	{
		String dateFormat = null;
		String timeFormat = null;
		
		DateUtilities dateUtil = DateUtilities.instance();
		if(dateUtil.isUseUserdefinedDateTimeFormat()) {
			dateFormat = dateUtil.getUserdefinedShortDateFormat();
			timeFormat = dateUtil.getUserdefinedTimeFormat();
		} else {
			dateFormat = DateUtilities.systemShortDateFormat;
			timeFormat = DateUtilities.systemTimeFormat;
		}

		// Each 't' becomes 'a', which is the SimpleDateFormat letter for the AM/PM marker.
		timeFormat = timeFormat.replaceAll("t", "a");
		SimpleDateFormat ft = new SimpleDateFormat (dateFormat + " " + timeFormat);
		// format in the configured time zone
		ft.setTimeZone(DateUtilities.getTimeZone());
		return ft;
	}

}
