package telnerex.cte.component.calender;

import telnerex.cte.component.events.TimeListener;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;

/**
 * A date and time spinner in a chosen time zone; its value is read as a calendar or as a Unix
 * time (seconds).
 */
public class TimeChooser extends JPanel implements ChangeTimeZoneInterface {
	private static final long serialVersionUID = 1L;

	/** Starts at the current time. */
	public static final int NOW = 0;
	/** Starts at the next full hour. */
	public static final int NEXT_HOUR = 1;
	/** Starts at today's midnight. */
	public static final int TODAY = 2;
	/** Starts at tomorrow's midnight. */
	public static final int TOMORROW = 3;

	private final SpinnerDateModel model = new SpinnerDateModel();
	private final JSpinner spinner = new JSpinner(model);
	private TimeZone timeZone = TimeZone.getDefault();
	private boolean showHours = true;
	/**
	 * Fixed at creation; showHours can change later.
	 */
	private final boolean showSeconds;
	private final List<ActionListener> actionListeners = new ArrayList<ActionListener>();
	private final List<TimeListener> timeListeners = new ArrayList<TimeListener>();

	public TimeChooser() {
		this(NOW);
	}

	/** @param start NOW, NEXT_HOUR, TODAY or TOMORROW. */
	public TimeChooser(int start) {
		this(startCalendar(start), start, false);
	}

	public TimeChooser(boolean showSeconds) {
		this(new GregorianCalendar(), NOW, showSeconds);
	}

	public TimeChooser(GregorianCalendar time, int start) {
		this(time, start, false);
	}

	public TimeChooser(GregorianCalendar time, int start, boolean showSeconds) {
		super(new BorderLayout());
		this.showSeconds = showSeconds;
		model.setValue(time.getTime());
		add(spinner, BorderLayout.CENTER);
		updateFormat();
		spinner.addChangeListener(e -> fireChanged());
	}

	private static GregorianCalendar startCalendar(int start) {
		GregorianCalendar c = new GregorianCalendar();
		// Seconds and milliseconds are always cleared, so NOW starts at the current minute.
		c.set(Calendar.MILLISECOND, 0);
		c.set(Calendar.SECOND, 0);
		if (start == NEXT_HOUR) {
			c.set(Calendar.MINUTE, 0);
			// 14:37 gives 15:00; 23:37 gives 00:00 of the next day, because add rolls the date.
			c.add(Calendar.HOUR_OF_DAY, 1);
		} else if (start == TODAY || start == TOMORROW) {
			c.set(Calendar.MINUTE, 0);
			c.set(Calendar.HOUR_OF_DAY, 0);
			if (start == TOMORROW) {
				c.add(Calendar.DAY_OF_MONTH, 1);
			}
		}
		return c;
	}

	private void updateFormat() {
		String pattern = ((SimpleDateFormat) DateFormat.getDateInstance(DateFormat.MEDIUM)).toPattern();
		if (showHours) {
			pattern += showSeconds ? " HH:mm:ss" : " HH:mm";
		}
		JSpinner.DateEditor editor = new JSpinner.DateEditor(spinner, pattern);
		// The pattern is read and shown in this zone; the model's instant is the same in every
		// zone.
		editor.getFormat().setTimeZone(timeZone);
		spinner.setEditor(editor);
	}

	private void fireChanged() {
		ActionEvent e = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "timeChanged");
		for (ActionListener l : actionListeners) {
			// Action listeners get the command "timeChanged" on each spinner change.
			l.actionPerformed(e);
		}
		for (TimeListener l : timeListeners) {
			l.timeChanged(getTime());
		}
	}

	public void addActionListener(ActionListener l) {
		actionListeners.add(l);
	}

	public void addTimeListener(TimeListener l) {
		timeListeners.add(l);
	}

	/** Shows (or hides) the time of day; without it the chooser picks a date. */
	public void showHours(boolean show) {
		showHours = show;
		updateFormat();
	}

	/** Shows and reads the time in the zone (the instant stays). */
	public void setTimeZone(TimeZone tz) {
		if (tz != null) {
			timeZone = tz;
			updateFormat();
		}
	}

	public TimeZone getTimeZone() {
		return timeZone;
	}

	/** @return The chosen time as a calendar in the chooser's zone. */
	public GregorianCalendar getTime() {
		GregorianCalendar c = new GregorianCalendar(timeZone);
		c.setTime(model.getDate());
		return c;
	}

	/** @return The chosen time in seconds since 1970 (UTC). */
	public int getUnixTime() {
		// Milliseconds are dropped; the int cast overflows past 2^31 - 1 seconds after 1970.
		return (int) (model.getDate().getTime() / 1000L);
	}

	/** @return Midnight of the chosen day (in the chooser's zone), in seconds since 1970. */
	public int getOnlyDateTime() {
		GregorianCalendar c = getTime();
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		// Midnight is taken in the chooser's zone, not in UTC.
		return (int) (c.getTimeInMillis() / 1000L);
	}

	/** @return The chosen wall-clock time read in the CommServe's time zone, in seconds since 1970. */
	public int getCommserverUnixTime() {
		GregorianCalendar c = getTime();
		// The same date and clock reading are taken as a time in Application.commServerTimeZone.
		// For example, 10:00 chosen in UTC+1 with that zone at UTC gives 10:00 UTC, one hour later
		// than the instant shown.
		GregorianCalendar cs = new GregorianCalendar(telnerex.cte.util.Application.commServerTimeZone);
		// clear() drops the milliseconds and the other fields of the current time.
		cs.clear();
		cs.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.HOUR_OF_DAY),
				c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
		return (int) (cs.getTimeInMillis() / 1000L);
	}

	public void setTime(int unixSeconds) {
		// Widened to long before multiplying, so large second counts don't overflow int.
		setTime((long) unixSeconds * 1000L);
	}

	/** @param millis Milliseconds since 1970. */
	public void setTime(long millis) {
		model.setValue(new Date(millis));
	}

	public void setTime(GregorianCalendar time) {
		if (time != null) {
			model.setValue(time.getTime());
		}
	}

	/**
	 * Sets a schedule time: seconds since 1970 of the wall-clock time in the chooser's zone (as
	 * schedules keep it).
	 */
	public void setTimeForSchedule(int scheduleSeconds) {
		long millis = scheduleSeconds * 1000L;
		// Schedule seconds count the wall-clock time as if it were UTC, so subtracting the zone's
		// offset gives the instant. 36000 (10:00) in a zone at UTC+2 becomes 08:00 UTC, shown as
		// 10:00.
		setTime(millis - timeZone.getOffset(millis));
	}

	/** Sets a schedule time that is already an instant (no zone offset applied). */
	public void setTimeForScheduleWithoutTimeZoneOffset(int unixSeconds) {
		setTime(unixSeconds);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		spinner.setEnabled(enabled);
	}

	@Override
	public void requestFocus() {
		// Focus goes to the spinner, which holds the input.
		spinner.requestFocus();
	}

	/** @return The Unix time (seconds) as local date and time. */
	public static String formatUnixTime(int unixSeconds) {
		// The 1000L makes the product long, so it cannot overflow int.
		return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date(unixSeconds * 1000L));
	}

	/** @return The time (milliseconds) as local date and time with seconds. */
	public static String formatUnixTimeToSecond(long millis) {
		return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM).format(new Date(millis));
	}

	/** @return The Unix time (seconds) as local time of day. */
	public static String formatUnixTimeInHour(int unixSeconds) {
		return DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date(unixSeconds * 1000L));
	}
}
