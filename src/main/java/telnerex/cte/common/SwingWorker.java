package telnerex.cte.common;

import telnerex.cte.util.Logger;

import javax.swing.SwingUtilities;

/**
 * Runs construct() on a worker thread and then finished() on the event thread; get() waits for
 * and returns the value construct() made.
 */
public abstract class SwingWorker<T> {
	/**
	 * All three fields are read and written only while holding this object's lock.
	 */
	private T value;
	private Thread thread;
	private boolean done;

	/** The work done off the event thread. */
	public abstract T construct();

	/** Runs on the event thread once construct() has returned. */
	public void finished() {
	}

	/** @return The value of construct(), waiting for it when it is not ready yet. */
	public T get() {
		while (true) {
			Thread t;
			// The thread is taken under the lock but joined outside it, because the worker needs
			// the lock to publish its result.
			synchronized (this) {
				if (done || thread == null) {
					return value;
				}
				t = thread;
			}
			try {
				t.join();
			} catch (InterruptedException e) {
				// If the wait is interrupted, the method returns null and keeps the interrupt flag
				// set for the caller.
				Thread.currentThread().interrupt();
				return null;
			}
		}
	}

	/** Stops the worker thread (construct sees the interrupt). */
	public synchronized void interrupt() {
		if (thread != null) {
			thread.interrupt();
		}
	}

	/** Starts the work. */
	public synchronized void start() {
		thread = new Thread(new Runnable() {
			public void run() {
				T result = null;
				try {
					result = construct();
				} catch (RuntimeException e) {
					Logger.instance().println(e);
				}
				synchronized (SwingWorker.this) {
					value = result;
					done = true;
				}
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						finished();
					}
				});
			}
		}, getClass().getName());
		thread.setDaemon(true);
		thread.start();
	}
}
