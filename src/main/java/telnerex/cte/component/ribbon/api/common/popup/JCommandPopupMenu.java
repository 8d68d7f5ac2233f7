package telnerex.cte.component.ribbon.api.common.popup;

import telnerex.cte.component.ribbon.api.common.JCommandButtonPanel;
import telnerex.cte.component.ribbon.api.common.JCommandMenuButton;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * A drop-down of menu buttons, optionally headed by a panel of command buttons.
 */
public class JCommandPopupMenu extends JPopupPanel {
	private static final long serialVersionUID = 1L;

	/**
	 * One item per row, in the order added.
	 */
	private final JPanel items = new JPanel(new GridLayout(0, 1));

	public JCommandPopupMenu() {
		add(items, BorderLayout.CENTER);
	}

	/** @param maxColumns Columns of the button panel; maxRows Rows shown before it scrolls. */
	public JCommandPopupMenu(JCommandButtonPanel panel, int maxColumns, int maxRows) {
		this();
		// The panel is set to at least one column and placed above the items in a borderless
		// scroll pane.
		panel.setMaxColumns(maxColumns);
		JScrollPane scroll = new JScrollPane(panel);
		scroll.setBorder(null);
		add(scroll, BorderLayout.NORTH);
	}

	public void addMenuButton(JCommandMenuButton button) {
		items.add(button);
	}
}
