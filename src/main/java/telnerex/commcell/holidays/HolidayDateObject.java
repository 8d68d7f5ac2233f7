/*
 * Wraps a holiday start or end calendar together with its preformatted text and annual flag, so it
 * can be shown and sorted. toString returns the text. compareTo orders by year, then month, day,
 * hour and minute. equals also checks seconds and requires matching annual flags.
 */
package telnerex.commcell.holidays;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class HolidayDateObject implements Comparable<HolidayDateObject> {
	
	private GregorianCalendar date;
	private String dateFormat;
	private boolean isAnnual;
	
	/**
	 * Package-private, so instances are built inside this package, as HolidayItem does.
	 */
	HolidayDateObject(GregorianCalendar date, String dateFormat, boolean isAnnual) {
		this.date = date;
		this.dateFormat = dateFormat;
		this.isAnnual = isAnnual;
	}
	
	public String toString() {
		if(dateFormat == null) {
			return "";
		}
		return dateFormat;
	}
	
	public int compareTo(HolidayDateObject obj) {
		if(obj instanceof HolidayDateObject) {
			// Year is compared only when neither side is annual, so an annual holiday sorts among
			// others by month and day alone; an annual item in month 11 sorts after a dated one in
			// month 3, whatever their years.
			if(!isAnnual && !(obj.isAnnual) && date.get(Calendar.YEAR) != obj.date.get(Calendar.YEAR)) {
				return (date.get(Calendar.YEAR) - obj.date.get(Calendar.YEAR));
			}
			if(date.get(Calendar.MONTH) != obj.date.get(Calendar.MONTH)) {
				return (date.get(Calendar.MONTH) - obj.date.get(Calendar.MONTH));
			}
			if(date.get(Calendar.DATE) != obj.date.get(Calendar.DATE)) {
				return (date.get(Calendar.DATE) - obj.date.get(Calendar.DATE));
			}
			if(date.get(Calendar.HOUR_OF_DAY) != obj.date.get(Calendar.HOUR_OF_DAY)) {
				return (date.get(Calendar.HOUR_OF_DAY) - obj.date.get(Calendar.HOUR_OF_DAY));
			}
			if(date.get(Calendar.MINUTE) != obj.date.get(Calendar.MINUTE)) {
				return (date.get(Calendar.MINUTE) - obj.date.get(Calendar.MINUTE));
			}
			return (date.get(Calendar.MINUTE) - obj.date.get(Calendar.MINUTE));
		}
		
		// Reached only for a null argument, which compares as equal.
		return 0;
	}
	
	public boolean equals(Object obj) {
		if(!(obj instanceof HolidayDateObject)) {
			return false;
		} else {
			HolidayDateObject temp = (HolidayDateObject) obj;
			
			if(date.get(Calendar.SECOND) != temp.date.get(Calendar.SECOND)) {
				return false;
			}
			if(date.get(Calendar.MINUTE) != temp.date.get(Calendar.MINUTE)) {
				return false;
			}
			if(date.get(Calendar.HOUR_OF_DAY) != temp.date.get(Calendar.HOUR_OF_DAY)) {
				return false;
			}
			if(date.get(Calendar.DATE) != temp.date.get(Calendar.DATE)) {
				return false;
			}
			if(date.get(Calendar.MONTH) != temp.date.get(Calendar.MONTH)) {
				return false;
			}
			if(isAnnual) {
				if(!temp.isAnnual) {
					return false;
				}
			} else {
				if(temp.isAnnual) {
					return false;
				}
				if(date.get(Calendar.YEAR) != temp.date.get(Calendar.YEAR)) {
					return false;
				}
			}
			return true;
		}
	}

	
	/**
	 * Hashes the formatted text, so two objects with the same text share a hash code.
	 */
	public int hashCode() {
		if(dateFormat != null) {
			return dateFormat.hashCode();
		} else {
			return super.hashCode();
		}
	}
	
}
