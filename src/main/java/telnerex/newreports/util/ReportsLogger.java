package telnerex.newreports.util;

import telnerex.cte.util.Logger;

import java.util.logging.Level;

/**
 * The log of the report and summary pages: messages go to the console log with their level.
 */
public class ReportsLogger {

	private ReportsLogger() {
	}

	public static void log(Level level, String message) {
		// For example, Level.WARNING with "disk full" is written as "[Reports WARNING] disk full".
		Logger.instance().println(new Object[] { "[Reports " + level.getName() + "] " + message });
	}

}
