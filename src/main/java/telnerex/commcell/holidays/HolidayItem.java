/*
 * Holds one holiday as separate start and end date-time fields, plus an annual flag, owner IDs and
 * a description, all public so dialogs write them directly. Start and end display strings are
 * formatted lazily with the user's short date and long time pattern and cached until refresh is
 * called. getStartDateObject and getEndDateObject build HolidayDateObject wrappers used for
 * sorting and comparison.
 */
package telnerex.commcell.holidays;

import telnerex.commcell.CommcellStringBank;
import telnerex.cte.component.calender.CalendarUtilities;
import telnerex.cte.util.DateUtilities;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

public class HolidayItem {
	/**
	 * Month fields use Calendar's zero-based numbering, since they are passed unchanged to the
	 * GregorianCalendar constructor.
	 */
	public int startYear  = 0;
	public int startMonth = 0;
	public int startDay   = 0;
	public int startHour  = 0;
	public int startMinute = 0;
	public int startSecond  = 0;
	
	public int endYear  = 0;
	public int endMonth = 0;
	public int endDay   = 0;
	public int endHour  = 0;
	public int endMinute = 0;
	public int endSecond  = 0;
	
	 /*
	  * 0: No
	  * 1: Yes
	  */
	public int isAnnual = 0;
	public int groupId;
	public int clientId;
	public int vtId;
	public String discription = null;
	
	private String startString = null;
	private String endString = null;
	
	/**
	 * Must be called after any start or end field changes; otherwise getStartDate and getEndDate
	 * keep returning the text cached from the old values.
	 */
	public void refresh() {
		this.startString = null;
		this.endString = null;
	}
	
	public String getStartDate() {
		if(this.startString == null) {
			this.startString = this.getString(true);
		}
		return this.startString;
	}
	
	public String getEndDate() {
		if(this.endString == null) {
			this.endString = this.getString(false);
		}
		return this.endString;
	}
	
	/**
	 * Builds the calendar in the JVM default time zone and formats it with a new formatter on each
	 * call.
	 */
	private String getString(boolean isStart) {
		if(isStart) {
			GregorianCalendar startGregorianCalendar = new GregorianCalendar(this.startYear, this.startMonth, this.startDay, this.startHour, this.startMinute, this.startSecond);
			
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DateUtilities.instance().getUserShortDateAndLongTimeFormat());
			return simpleDateFormat.format(startGregorianCalendar.getTime());
		} else {
			GregorianCalendar endGregorianCalendar = new GregorianCalendar(this.endYear, this.endMonth, this.endDay, this.endHour, this.endMinute, this.endSecond);
			
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DateUtilities.instance().getUserShortDateAndLongTimeFormat());
			return simpleDateFormat.format(endGregorianCalendar.getTime());
		}
	}
	
	/**
	 * Converts a 24-hour value to a two-digit 12-hour one: 0 gives "12", 12 gives "12", 13 gives
	 * "01".
	 */
	private String getHour(int h) {
        if (h >= 12)
            h -= 12;
        if (h == 0)
            h = 12;
        String s = new String();
        s += getTwoDigit(h);
        return s;
    }
	
	/**
	 * Values under 10 get a leading zero, so 7 gives "07" and 42 stays "42".
	 */
	private String getTwoDigit(int number) {
        String buffer = new String();
        if (number < 10)
            buffer += 0;
        buffer += number;
        return buffer;
    }
	
	/**
	 * Hours 0 to 11 give the AM string, and 12 and above give the PM string.
	 */
	private String getAP(int h) {
        if (h < 12)
            return CalendarUtilities.getAMString();
        else
            return CalendarUtilities.getPMString();
    }
	
	/**
	 * Multi-line dump of all fields; the ID labels come from the string bank, and the description
	 * line appears only when one is set.
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("startYear="    + startYear   + ", startMonth="    + startMonth + ", startDay="    + startDay + "\n");
		buffer.append("startHour="  + startHour  + ", startMinute="  + startMinute + ", startSecond="  + startSecond + "\n");
		buffer.append("endYear="    + endYear   + ", endMonth="    + endMonth + ", endDay="    + endDay + "\n");
		buffer.append("endHour="  + endHour  + ", endMinute="  + endMinute + "\n");
		buffer.append("isAnnual=" + isAnnual + "\n");
		buffer.append(CommcellStringBank.Client_ID7.getI18n()  + " " + clientId + "\n");
		buffer.append(CommcellStringBank.Group_ID7.getI18n()   + " " + groupId + "\n");
		buffer.append(CommcellStringBank.SVT_ID.getI18n() + vtId + "\n");
		if(discription != null) {
			buffer.append("description=" + discription);
		}
		return buffer.toString();
	}
	
	/**
	 * Returns a new object on every call, without the caching that getStartDate uses; the annual
	 * flag is true only when isAnnual equals 1.
	 */
	public HolidayDateObject getStartDateObject() {
		GregorianCalendar startGregorianCalendar = new GregorianCalendar(this.startYear, this.startMonth, this.startDay, this.startHour, this.startMinute, this.startSecond);
		
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DateUtilities.instance().getUserShortDateAndLongTimeFormat());
		return new HolidayDateObject(startGregorianCalendar, simpleDateFormat.format(startGregorianCalendar.getTime()), this.isAnnual == 1);
	}
	
	public HolidayDateObject getEndDateObject() {
		GregorianCalendar endGregorianCalendar = new GregorianCalendar(this.endYear, this.endMonth, this.endDay, this.endHour, this.endMinute, this.endSecond);
		
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DateUtilities.instance().getUserShortDateAndLongTimeFormat());
		return new HolidayDateObject(endGregorianCalendar, simpleDateFormat.format(endGregorianCalendar.getTime()), this.isAnnual == 1);
	}
	
}
