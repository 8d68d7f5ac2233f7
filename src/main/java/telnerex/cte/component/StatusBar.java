package telnerex.cte.component;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/**
 * The status line of the main window: a message and the progress of the running request.
 */
public class StatusBar extends JPanel {
	private static final long serialVersionUID = 1L;

	private final JLabel message = new JLabel(" ");
	private final JProgressBar progress = new JProgressBar(0, 100);

	public StatusBar() {
		super(new BorderLayout(5, 0));
		setBorder(BorderFactory.createEmptyBorder(2, 5, 2, 5));
		progress.setPreferredSize(new Dimension(150, progress.getPreferredSize().height));
		progress.setVisible(false);
		add(message, BorderLayout.CENTER);
		add(progress, BorderLayout.EAST);
	}

	public String getStatusMessage() {
		return message.getText();
	}

	public void setStatusMessage(final String text) {
		SwingUtilities.invokeLater(() -> message.setText(text == null || text.isEmpty() ? " " : text));
	}

	/** Shows the progress in percent; 0 or 100 hides the bar. */
	public void setProgress(final int percent) {
		SwingUtilities.invokeLater(() -> {
			progress.setValue(Math.max(0, Math.min(100, percent)));
			progress.setVisible(percent > 0 && percent < 100);
		});
	}

	public void resetStatusMessage() {
		setStatusMessage("");
		setProgress(0);
	}
}
