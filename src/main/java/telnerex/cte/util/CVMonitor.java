/*
 * Starts at most one daemon thread, which logs heap used and heap max in KB plus the current and
 * peak thread counts, then sleeps a minute and repeats until it is interrupted.
 */
package telnerex.cte.util;

import java.lang.management.ManagementFactory;
import java.lang.management.MemoryMXBean;
import java.lang.management.ThreadMXBean;

/**
 * The console's own monitor (-enableremotemonitor=true): logs the heap and thread use of the
 * console once a minute.
 */
public class CVMonitor {
	private static final long PERIOD_MILLIS = 60000;
	private static Thread monitor;

	private CVMonitor() {
	}

	public static synchronized void start() {
		// Later calls return here; the method is synchronized, so concurrent callers still create
		// only one thread.
		if (monitor != null) {
			return;
		}
		monitor = new Thread("CVMonitor") {
			@Override
			public void run() {
				MemoryMXBean memory = ManagementFactory.getMemoryMXBean();
				ThreadMXBean threads = ManagementFactory.getThreadMXBean();
				while (true) {
					Logger.instance().println(new Object[] { "CVMonitor: heap used=",
							memory.getHeapMemoryUsage().getUsed() / 1024, "KB, heap max=",
							memory.getHeapMemoryUsage().getMax() / 1024, "KB, threads=",
							threads.getThreadCount(), ", peak threads=", threads.getPeakThreadCount() });
					try {
						Thread.sleep(PERIOD_MILLIS);
					} catch (InterruptedException e) {
						// monitor stays non-null, so start never restarts a stopped thread.
						return;
					}
				}
			}
		};
		monitor.setDaemon(true);
		monitor.start();
	}
}
