package telnerex.cte.component;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;

/**
 * The status line of the main window: a message, the CommServe's name and version, the progress
 * of the running request and the count of unread console alerts; pressing that count locks it (no alert popups while locked).
 */
public class StatusBar extends JPanel {
	private static final long serialVersionUID = 1L;

	private final JLabel message = new JLabel(" ");
	private final JProgressBar progress = new JProgressBar(0, 100);
	private final JToggleButton alerts = new JToggleButton("0");
	private final JLabel commServeName = new JLabel();
	private final JLabel commServeVersion = new JLabel();

	public StatusBar() {
		super(new BorderLayout(5, 0));
		setBorder(BorderFactory.createEmptyBorder(2, 5, 2, 5));
		// The bar is fixed at 150 px wide and keeps its own height.
		progress.setPreferredSize(new Dimension(150, progress.getPreferredSize().height));
		progress.setVisible(false);
		add(message, BorderLayout.CENTER);
		JPanel east = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 0));
		east.add(commServeName);
		east.add(commServeVersion);
		east.add(progress);
		add(east, BorderLayout.EAST);
		// The alert count stays hidden until a count is set.
		alerts.setVisible(false);
		add(alerts, BorderLayout.WEST);
	}

	/**
	 * This reads the label directly, so it returns " " after an empty message.
	 */
	public String getStatusMessage() {
		return message.getText();
	}

	public void setStatusMessage(final String text) {
		// Every change is passed to the event thread, so callers on any thread may use it. A
		// single space keeps the label's height when there is no message.
		SwingUtilities.invokeLater(() -> message.setText(text == null || text.isEmpty() ? " " : text));
	}

	/** Shows the progress in percent; 0 or 100 hides the bar. */
	public void setProgress(final int percent) {
		SwingUtilities.invokeLater(() -> {
			// Indeterminate mode is turned off first, so the value shows.
			progress.setIndeterminate(false);
			progress.setValue(Math.max(0, Math.min(100, percent)));
			// The value is clamped (150 shows as 100), but visibility uses the raw number: 0 or
			// less, or 100 or more, hides the bar.
			progress.setVisible(percent > 0 && percent < 100);
		});
	}

	/** Shows a running request of unknown length (true) or hides it (false). */
	public void setProgressAsIndeterminate(final boolean running) {
		SwingUtilities.invokeLater(() -> {
			progress.setIndeterminate(running);
			progress.setVisible(running);
		});
	}

	/** Shows the name of the CommServe the console is connected to. */
	public void setCommServerName(final String name) {
		SwingUtilities.invokeLater(() -> commServeName.setText(name));
	}

	/** Shows the version of the CommServe. */
	public void setCommServerVersion(final String version) {
		SwingUtilities.invokeLater(() -> commServeVersion.setText(version));
	}

	/** Shows the number of unread console alerts. */
	public void setConsoleAlertUnreadCount(final int count) {
		SwingUtilities.invokeLater(() -> {
			alerts.setText(String.valueOf(count));
			// Once shown, the count stays visible, even at 0.
			alerts.setVisible(true);
		});
	}

	/** @return Whether the user locked the alerts (no popups). */
	public boolean isLocked() {
		return alerts.isSelected();
	}

	/** Shows the wait cursor on the window of the status bar. */
	public void setHourGlass() {
		setWindowCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}

	public void resetHourGlass() {
		setWindowCursor(Cursor.getDefaultCursor());
	}

	/** On the event thread, as the bar's other changes: off it, a cursor waits for the tree lock, held by a dialog being built. */
	private void setWindowCursor(Cursor cursor) {
		SwingUtilities.invokeLater(() -> {
			// The window is looked up when this runs. A bar not yet in a window changes nothing.
			java.awt.Window window = SwingUtilities.getWindowAncestor(this);
			if (window != null) {
				window.setCursor(cursor);
			}
		});
	}

	public void resetStatusMessage() {
		setStatusMessage("");
		// Progress 0 also ends an indeterminate bar and hides it.
		setProgress(0);
	}
}
