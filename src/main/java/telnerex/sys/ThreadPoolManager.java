package telnerex.sys;

/**
 * The console's name for the shared worker pool of telnerex.cte.util.ThreadPoolManager: both
 * names reach the same pool, its jobs and worker threads.
 */
public class ThreadPoolManager extends telnerex.cte.util.ThreadPoolManager {
	/**
	 * Private, so no other class makes one. It passes the name "Console" to the superclass.
	 */
	private ThreadPoolManager() {
		super("Console");
	}
}
