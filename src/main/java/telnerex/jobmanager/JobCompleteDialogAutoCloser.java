package telnerex.jobmanager;

import java.awt.Window;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Timer;

/**
 * Closes job completion dialogs after a delay. Each dialog is kept under the key of its job
 * message; the server can cancel the closing of one by that key.
 */
public class JobCompleteDialogAutoCloser {

	private static JobCompleteDialogAutoCloser instance;

	private final Map<Object, Timer> tickers = new HashMap<Object, Timer>();

	private JobCompleteDialogAutoCloser() {
	}

	public static synchronized JobCompleteDialogAutoCloser instance() {
		if (instance == null) {
			instance = new JobCompleteDialogAutoCloser();
		}
		return instance;
	}

	/** Closes the dialog after the given number of seconds unless the key's ticker is removed first. */
	public synchronized void addTicker(final Object key, final Window dialog, int seconds) {
		// A new ticker for the same key replaces the old one, so only the newest delay closes the
		// dialog.
		removeTickerWithObject(key);
		// The delay is in milliseconds, so 30 seconds gives 30000. A Swing Timer fires on the
		// event dispatch thread.
		Timer timer = new Timer(seconds * 1000, e -> {
			// The timer removes its own entry before disposing, so the map holds only closes that
			// are still pending.
			synchronized (JobCompleteDialogAutoCloser.this) {
				tickers.remove(key);
			}
			dialog.dispose();
		});
		// Fires once.
		timer.setRepeats(false);
		tickers.put(key, timer);
		timer.start();
	}

	/** Stops the closing of the dialog kept under the key; the dialog stays open. */
	public synchronized void removeTickerWithObject(Object key) {
		Timer timer = tickers.remove(key);
		if (timer != null) {
			// Stopping the timer before it fires prevents the dispose. A dialog that has already
			// closed stays closed.
			timer.stop();
		}
	}

}
