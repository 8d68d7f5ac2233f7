package telnerex.cte.component;

import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * A panel of buttons for the actions, shown as large icons or as a list.
 */
public class ControlPanel extends JPanel {
	private static final long serialVersionUID = 1L;

	public static final int ICON_VIEW = 0;
	public static final int LIST_VIEW = 1;

	private final Action[] actions;
	/**
	 * -1 matches neither view, so the first setCurrentView call from the constructor always builds
	 * the buttons.
	 */
	private int currentView = -1;

	public ControlPanel(Action[] actions, int view) {
		this.actions = actions;
		setCurrentView(view);
	}

	public int getCurrentView() {
		return currentView;
	}

	/** Lays the buttons out as icons (ICON_VIEW) or as a list (LIST_VIEW). */
	public void setCurrentView(int view) {
		if (view == currentView) {
			return;
		}
		currentView = view;
		// Buttons are rebuilt on every change; they share the actions, so names and enabled state
		// carry over.
		removeAll();
		// GridLayout(0, 1) makes one column with as many rows as there are actions.
		setLayout(view == LIST_VIEW ? new GridLayout(0, 1, 2, 2) : new FlowLayout(FlowLayout.LEFT, 10, 10));
		for (Action a : actions) {
			JButton b = new JButton(a);
			if (view == ICON_VIEW) {
				b.setVerticalTextPosition(SwingConstants.BOTTOM);
				b.setHorizontalTextPosition(SwingConstants.CENTER);
			} else {
				b.setHorizontalAlignment(SwingConstants.LEFT);
			}
			b.setBorderPainted(view == ICON_VIEW);
			add(b);
		}
		revalidate();
		repaint();
	}
}
