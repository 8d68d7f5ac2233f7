package telnerex.cte.component.calender;

import telnerex.cte.component.events.TimeListener;

import java.awt.BorderLayout;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;

/**
 * A time of day spinner; read as seconds after midnight, or as today's time in its zone.
 */
public class HourChooser extends JPanel implements ChangeTimeZoneInterface {
	private static final long serialVersionUID = 1L;

	private final SpinnerDateModel model = new SpinnerDateModel();
	private final JSpinner spinner = new JSpinner(model);
	/**
	 * The zone used for display and for getTime; the default zone until set.
	 */
	private TimeZone timeZone = TimeZone.getDefault();
	private final List<TimeListener> listeners = new ArrayList<TimeListener>();

	public HourChooser() {
		super(new BorderLayout());
		add(spinner, BorderLayout.CENTER);
		updateEditor();
		setTime(0);
		spinner.addChangeListener(e -> {
			// Every spinner change, including one from setTime, reaches all listeners.
			for (TimeListener l : listeners) {
				l.timeChanged(getTime());
			}
		});
	}

	private void updateEditor() {
		JSpinner.DateEditor editor = new JSpinner.DateEditor(spinner,
				((java.text.SimpleDateFormat) DateFormat.getTimeInstance(DateFormat.SHORT)).toPattern());
		// Only the display changes with the zone; the model's instant stays the same.
		editor.getFormat().setTimeZone(timeZone);
		spinner.setEditor(editor);
	}

	/** @return Today in the default zone at the given seconds after midnight. */
	public static GregorianCalendar getCalendar(int secondsAfterMidnight) {
		GregorianCalendar c = new GregorianCalendar();
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		// Uses the default zone, not the chooser's. Values of a day or more move the date: 90000
		// gives 01:00 tomorrow.
		c.add(Calendar.SECOND, secondsAfterMidnight);
		return c;
	}

	/** @return The seconds after midnight as a time of day. */
	public static String getDisplayValue(int secondsAfterMidnight) {
		return DateFormat.getTimeInstance(DateFormat.SHORT).format(getCalendar(secondsAfterMidnight).getTime());
	}

	public void addTimeListener(TimeListener l) {
		listeners.add(l);
	}

	public void setTimeZone(TimeZone tz) {
		if (tz != null) {
			timeZone = tz;
			updateEditor();
		}
	}

	public GregorianCalendar getTime() {
		GregorianCalendar c = new GregorianCalendar(timeZone);
		c.setTime(model.getDate());
		return c;
	}

	public int getSecondsAfterMidnight() {
		GregorianCalendar c = getTime();
		return c.get(Calendar.HOUR_OF_DAY) * 3600 + c.get(Calendar.MINUTE) * 60 + c.get(Calendar.SECOND);
	}

	/** @return The chosen time of day on 1 January 1970, in seconds since 1970 (GMT's seconds after midnight). */
	public int getUnixTime() {
		// floorMod keeps instants before 1970 in 0..86399. The result is UTC's time of day: 09:30
		// in a zone at UTC+2 gives 27000 (07:30).
		return (int) Math.floorMod(model.getDate().getTime() / 1000L, 24 * 3600L);
	}

	/** Sets the time of day in seconds after midnight (in the chooser's zone). */
	public void setTime(int secondsAfterMidnight) {
		// Today's midnight in the chooser's zone plus the seconds, so the model's date is today.
		GregorianCalendar c = new GregorianCalendar(timeZone);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		c.add(Calendar.SECOND, secondsAfterMidnight);
		model.setValue(c.getTime());
	}

	public void setTime(GregorianCalendar time) {
		model.setValue(time.getTime());
	}

	/** Sets the time of day of a schedule time (seconds since 1970, as its callers pass it). */
	public void setTimeForSchedule(int scheduleSeconds) {
		// Only the time of day is kept: 90000 becomes 3600, shown as 01:00 in the chooser's zone.
		setTime(Math.floorMod(scheduleSeconds, 24 * 3600));
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		spinner.setEnabled(enabled);
	}
}
