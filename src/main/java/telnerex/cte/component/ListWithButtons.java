/*
 * Shows a list in a scroll pane with the given buttons stacked on its right, under an optional
 * titled border; setScrollPaneSize later fixes the pane's size.
 */
package telnerex.cte.component;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * A titled list (or table) in a scroll pane with a column of buttons on its right.
 */
public class ListWithButtons extends JPanel {
	private static final long serialVersionUID = 1L;

	private final JScrollPane scrollPane;

	public ListWithButtons(String title, JComponent list, JButton[] buttons) {
		super(new BorderLayout(5, 0));
		if (title != null && !title.isEmpty()) {
			setBorder(BorderFactory.createTitledBorder(title));
		}
		// An existing scroll pane is used as is, not wrapped again.
		scrollPane = list instanceof JScrollPane ? (JScrollPane) list : new JScrollPane(list);
		JPanel column = new JPanel(new GridLayout(0, 1, 0, 5));
		for (JButton b : buttons) {
			if (b != null) {
				column.add(b);
			}
		}
		JPanel east = new JPanel(new BorderLayout());
		// North of its own panel, the button column keeps its natural height instead of stretching
		// to the list's.
		east.add(column, BorderLayout.NORTH);
		add(scrollPane, BorderLayout.CENTER);
		add(east, BorderLayout.EAST);
	}

	public void setScrollPaneSize(Dimension size) {
		scrollPane.setPreferredSize(size);
		scrollPane.setMinimumSize(size);
		revalidate();
	}
}
