/*
 * Describes a schedule pattern in one line from localized templates. A null pattern gives the Not
 * Scheduled text. Otherwise the line holds the frequency name, interval, start time and start
 * date, plus a repeat clause when the within-day interval is positive.
 */
package telnerex.schedule;

import telnerex.msgs.TMMsg.Pattern;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;

/**
 * Describes a task schedule pattern in words: frequency, interval, start time and date.
 */
public class SchedulePattern {

	private SchedulePattern() {
	}

	public static String getDisplayString(Pattern pattern, CVTask task) {
		if (pattern == null) {
			return ScheduleStringBank.Not_Scheduled.getI18n();
		}
		// Date and time are both seconds and are added before the conversion to milliseconds.
		// Example: date 86400 and time 3600 give 90,000,000 ms.
		long startMillis = (long) pattern.getActive_start_date() * 1000L + (long) pattern.getActive_start_time() * 1000L;
		String time = DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date(startMillis));
		String date = DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(startMillis));
		String frequency = pattern.getFreq_type() == null ? "" : pattern.getFreq_type().name();
		String text = MessageFormat.format(ScheduleStringBank.Pattern_Description.getI18n(), frequency,
				Math.max(1, pattern.getFreq_interval()), time, date);
		if (pattern.getFreq_subday_interval() > 0) {
			text += " " + MessageFormat.format(ScheduleStringBank.Pattern_Repeat_Description.getI18n(), pattern.getFreq_subday_interval());
		}
		return text;
	}

}
