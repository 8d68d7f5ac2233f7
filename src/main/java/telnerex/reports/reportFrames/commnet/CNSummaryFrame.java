package telnerex.reports.reportFrames.commnet;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * A CommNet summary page: generateSummary fills its content pane.
 */
public abstract class CNSummaryFrame {

	private final JPanel contentPane = new JPanel(new BorderLayout());

	public JPanel getContentPane() {
		return contentPane;
	}

	/**
	 * Fills the content pane, which starts empty with a BorderLayout.
	 */
	public abstract void generateSummary();

}
