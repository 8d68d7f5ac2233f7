/*
 * A single shared log writer that filters messages by a numeric threshold, stamps each with time,
 * level name and thread name, and may prefix a source and method. The line goes to a file in the
 * temp folder, opened in append mode, or to standard output. setOutput chooses the destination and
 * owns the file writer: it opens the writer when switching to file output and closes it on any
 * other choice. Every println overload and log end in one synchronized write, so lines from
 * different threads stay whole and the shared SimpleDateFormat is used by one thread at a time.
 */
package telnerex.cte.util;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Level;

/**
 * The console's log. Messages go to the console, to a file in the temp folder, or nowhere, as
 * CX's -logging/-logtofile arguments choose; -loglevel sets the lowest level written.
 */
public class Logger {

	public enum LoggerType {
		NO_LOGGING, LOG_TO_CONSOLE, LOG_TO_FILE
	}

	/** Levels of the console's own kinds of messages, between the standard ones. */
	private static class ConsoleLevel extends Level {
		private static final long serialVersionUID = 1L;

		ConsoleLevel(String name, int value) {
			super(name, value);
		}
	}

	public static final Level FINEST = Level.FINEST;
	public static final Level INFO = Level.INFO;
	public static final Level WARNING = Level.WARNING;
	public static final Level ERROR = Level.SEVERE;
	/**
	 * These values lie between the standard CONFIG (700) and INFO (800), so a threshold of
	 * INFO.intValue() drops all three; RESPONSE_ITEM (740) is the lowest of them, then MESSAGE
	 * (750), then NET (760).
	 */
	public static final Level MESSAGE = new ConsoleLevel("MESSAGE", 750);
	public static final Level NET = new ConsoleLevel("NET", 760);
	public static final Level RESPONSE_ITEM = new ConsoleLevel("RESPONSE_ITEM", 740);

	private static final Logger instance = new Logger();

	private LoggerType output = LoggerType.NO_LOGGING;
	/**
	 * Compared against Level.intValue(); Level.ALL is Integer.MIN_VALUE, so every message passes
	 * until setLevel raises it.
	 */
	private int level = Level.ALL.intValue();
	private PrintWriter writer;
	private final SimpleDateFormat time = new SimpleDateFormat("HH:mm:ss.SSS");

	public static Logger instance() {
		return instance;
	}

	public synchronized void setOutput(LoggerType type) {
		output = type;
		// A second LOG_TO_FILE call keeps the writer that is already open instead of reopening the
		// file, while any other output closes it and releases the file.
		if (writer != null && type != LoggerType.LOG_TO_FILE) {
			writer.close();
			writer = null;
		}
		if (type == LoggerType.LOG_TO_FILE && writer == null) {
			File file = new File(System.getProperty("java.io.tmpdir"), "telnerex.log");
			try {
				// The true arguments mean existing lines are kept (append) and each println is
				// flushed at once.
				writer = new PrintWriter(new FileWriter(file, true), true);
			} catch (IOException e) {
				// If the file cannot be opened, messages go to standard output instead of being
				// lost.
				output = LoggerType.LOG_TO_CONSOLE;
				e.printStackTrace();
			}
		}
	}

	/**
	 * This is a raw int threshold, not a Level; for example, WARNING.intValue() (900) keeps
	 * WARNING and ERROR and drops INFO and the three custom levels.
	 */
	public void setLevel(int level) {
		this.level = level;
	}

	public boolean isLogging() {
		return output != LoggerType.NO_LOGGING;
	}

	public boolean isLogging(Level lvl) {
		return isLogging() && lvl.intValue() >= level;
	}

	public void println(Object[] msg) {
		println(INFO, msg);
	}

	public void println(Object msg) {
		println(INFO, new Object[] { msg });
	}

	/** Writes the parts one after the other on one line. */
	public void println(Object msg, Object... more) {
		Object[] all = new Object[more.length + 1];
		all[0] = msg;
		System.arraycopy(more, 0, all, 1, more.length);
		println(INFO, all);
	}

	public void println(Level lvl, Object msg) {
		println(lvl, new Object[] { msg });
	}

	public void println(Level lvl, Object[] msg) {
		write(lvl, null, null, msg);
	}

	public void log(Level lvl, Object source, String method, Object[] msg) {
		write(lvl, source, method, msg);
	}

	private synchronized void write(Level lvl, Object source, String method, Object[] msg) {
		// A null level counts as INFO, both for this check and for the name printed.
		if (!isLogging() || (lvl != null ? lvl.intValue() : INFO.intValue()) < level) {
			return;
		}
		StringBuilder line = new StringBuilder(time.format(new Date()));
		line.append(' ').append(lvl != null ? lvl.getName() : INFO.getName()).append(' ');
		line.append('[').append(Thread.currentThread().getName()).append("] ");
		if (source != null) {
			// A Class prints its name, a String prints as given, and any other object prints its
			// runtime class name.
			line.append(source instanceof Class ? ((Class<?>) source).getName() : source instanceof String ? source : source.getClass().getName());
			if (method != null && method.length() > 0) {
				line.append('.').append(method);
			}
			line.append(": ");
		}
		Throwable thrown = null;
		if (msg != null) {
			for (Object o : msg) {
				// Each part is appended via its string form, but if several Throwables are passed,
				// only the last one gets a stack trace.
				if (o instanceof Throwable) {
					thrown = (Throwable) o;
				}
				line.append(o);
			}
		}
		// If file output is chosen but no writer is open, the line falls back to standard output;
		// System.out is wrapped anew on each call and flushed, not closed.
		PrintWriter out = output == LoggerType.LOG_TO_FILE && writer != null ? writer : new PrintWriter(System.out, true);
		out.println(line);
		if (thrown != null) {
			thrown.printStackTrace(out);
		}
		out.flush();
	}
}
