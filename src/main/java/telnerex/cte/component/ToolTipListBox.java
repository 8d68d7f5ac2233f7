package telnerex.cte.component;

import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JList;

/**
 * A list whose items show their whole text as tooltip.
 */
public class ToolTipListBox extends SList {
	private static final long serialVersionUID = 1L;

	public ToolTipListBox(Vector items) {
		super(items);
		// A non-null tooltip registers the list with the tooltip manager, so
		// getToolTipText(MouseEvent) gets called.
		setToolTipText("");
	}

	@Override
	public String getToolTipText(MouseEvent e) {
		int i = locationToIndex(e.getPoint());
		return i < 0 ? null : String.valueOf(getModel().getElementAt(i));
	}
}
