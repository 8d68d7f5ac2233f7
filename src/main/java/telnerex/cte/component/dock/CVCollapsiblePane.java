package telnerex.cte.component.dock;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JToggleButton;

import org.jdesktop.swingx.JXCollapsiblePane;

/**
 * A titled section whose content folds away when its title is clicked.
 */
public class CVCollapsiblePane extends JPanel {
	private static final long serialVersionUID = 1L;

	private final int id;
	private final JXCollapsiblePane pane = new JXCollapsiblePane();

	public CVCollapsiblePane(int id, String title, JPanel content) {
		super(new BorderLayout());
		this.id = id;
		// The toggle starts selected to match the pane, which starts expanded.
		final JToggleButton toggle = new JToggleButton(title, true);
		toggle.setHorizontalAlignment(JToggleButton.LEFT);
		toggle.addActionListener(e -> pane.setCollapsed(!toggle.isSelected()));
		pane.setLayout(new BorderLayout());
		pane.add(content, BorderLayout.CENTER);
		add(toggle, BorderLayout.NORTH);
		add(pane, BorderLayout.CENTER);
	}

	public int getId() {
		return id;
	}

	/** The pause between the steps of the folding animation, in milliseconds. */
	public void setStepDelay(int millis) {
		// Only the sign matters: a positive delay turns the animation on, and zero or less turns
		// it off.
		pane.setAnimated(millis > 0);
	}

	public void setCollapsed(boolean collapsed) {
		pane.setCollapsed(collapsed);
	}
}
