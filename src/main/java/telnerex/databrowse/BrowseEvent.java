package telnerex.databrowse;

import java.util.EventObject;
import java.util.GregorianCalendar;
import java.util.SimpleTimeZone;

/**
 * The time range of a browse chosen in a browse dialog, handed to the browse listeners.
 */
public class BrowseEvent extends EventObject {
	/**
	 * All three are null until set, so listeners must allow for null; the getters return the
	 * stored objects themselves.
	 */
	private GregorianCalendar fromTime;
	private GregorianCalendar toTime;
	private SimpleTimeZone tz;

	public BrowseEvent(Object source) {
		super(source);
	}

	public GregorianCalendar getFromTime() {
		return fromTime;
	}

	public void setFromTime(GregorianCalendar fromTime) {
		this.fromTime = fromTime;
	}

	public GregorianCalendar getToTime() {
		return toTime;
	}

	public void setToTime(GregorianCalendar toTime) {
		this.toTime = toTime;
	}

	public SimpleTimeZone getTZ() {
		return tz;
	}

	public void setTZ(SimpleTimeZone tz) {
		this.tz = tz;
	}
}
