package telnerex.net;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Decides when a request has waited too long for the CommServe and tells the user so.
 */
public final class TimeoutController {

	/** A reply not begun within this time counts as lost. */
	public static final long TIMEOUT = 5 * 60 * 1000;

	private TimeoutController() {
	}

	public static boolean isTimeout(CommObserver observer) {
		// The first call starts the clock and returns false; true only after more than 300000 ms.
		return CommObserver.timeoutObject.getWaitingTime(observer) > TIMEOUT;
	}

	public static void showError(CommObserver observer) {
		CommObserver.timeoutObject.remove(observer);
		// Shown on the Swing event thread whatever thread calls.
		SwingUtilities.invokeLater(() -> JOptionPane.showMessageDialog(null,
				NetStringBank.net_TimeoutObject_key1.getI18n(), null, JOptionPane.ERROR_MESSAGE));
	}
}
