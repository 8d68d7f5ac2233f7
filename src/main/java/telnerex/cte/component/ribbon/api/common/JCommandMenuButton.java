package telnerex.cte.component.ribbon.api.common;

import telnerex.cte.component.ribbon.api.common.icon.ResizableIcon;

import javax.swing.JMenuItem;

/**
 * An item of a command drop-down; its name is its text.
 */
public class JCommandMenuButton extends JMenuItem {
	private static final long serialVersionUID = 1L;

	public JCommandMenuButton(String text, ResizableIcon icon) {
		super(text, icon);
		setName(text);
		// Name and command are both the text, so listeners can tell items apart by it.
		setActionCommand(text);
	}
}
