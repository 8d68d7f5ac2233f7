package telnerex.dialog;

import telnerex.components.Utilities;

import java.awt.BorderLayout;
import java.awt.Cursor;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

/**
 * The one "please wait" window shown while the console talks to a client: a message over a
 * running progress bar, with no buttons; the caller hides it when the work is done.
 */
public class ConnectionStatusDialog extends JDialog {
	private static final long serialVersionUID = 1L;

	/**
	 * One window shared by all callers, built on first use and never replaced, so its owner is the
	 * window active then.
	 */
	private static ConnectionStatusDialog instance;

	private final JLabel message = new JLabel(" ");

	private ConnectionStatusDialog() {
		super(Utilities.getActiveWindow());
		setUndecorated(true);
		JProgressBar bar = new JProgressBar();
		bar.setIndeterminate(true);
		message.setBorder(BorderFactory.createEmptyBorder(10, 10, 5, 10));
		bar.setBorder(BorderFactory.createEmptyBorder(5, 10, 10, 10));
		getContentPane().add(message, BorderLayout.CENTER);
		getContentPane().add(bar, BorderLayout.SOUTH);
		getRootPane().setBorder(BorderFactory.createEtchedBorder());
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// It has no buttons and ignores the close box; only the caller can hide it.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
	}

	public static synchronized ConnectionStatusDialog getInstance() {
		if (instance == null) {
			instance = new ConnectionStatusDialog();
		}
		return instance;
	}

	public void setMessage(String text) {
		message.setText(text);
		// Repacks so a longer message fits.
		pack();
	}
}
