package telnerex.cte.component.ribbon.api.common;

import java.awt.GridLayout;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;

/**
 * Command buttons in titled groups; in single selection mode one toggle button at a time stays
 * pressed.
 */
public class JCommandButtonPanel extends JPanel {
	private static final long serialVersionUID = 1L;

	private final int buttonSize;
	private int maxColumns = 3;
	private JPanel lastGroup;
	private final ButtonGroup selection = new ButtonGroup();
	private boolean singleSelection;

	/** @param buttonSize The icon size of the buttons. */
	public JCommandButtonPanel(int buttonSize) {
		this.buttonSize = buttonSize;
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
	}

	public int getButtonSize() {
		return buttonSize;
	}

	public void setMaxColumns(int maxColumns) {
		// At least one column; groups already added get the new count too.
		this.maxColumns = Math.max(1, maxColumns);
		for (java.awt.Component c : getComponents()) {
			if (c instanceof JPanel && ((JPanel) c).getLayout() instanceof GridLayout) {
				((GridLayout) ((JPanel) c).getLayout()).setColumns(this.maxColumns);
			}
		}
	}

	/** Starts a group of buttons under the title. */
	public void addButtonGroup(String title) {
		// Zero rows lets the grid grow as buttons are added, filling maxColumns per row.
		lastGroup = new JPanel(new GridLayout(0, maxColumns, 4, 4));
		lastGroup.setBorder(BorderFactory.createTitledBorder(title));
		add(lastGroup);
	}

	public void addButtonToLastGroup(AbstractButton button) {
		if (lastGroup == null) {
			// A button added before any group gets an untitled group of its own.
			addButtonGroup("");
		}
		lastGroup.add(button);
		if (singleSelection && button instanceof JCommandToggleButton) {
			selection.add(button);
		}
	}

	public void setSingleSelectionMode(boolean single) {
		// Only toggle buttons added after this call join the group; buttons already added are
		// unaffected.
		singleSelection = single;
	}
}
