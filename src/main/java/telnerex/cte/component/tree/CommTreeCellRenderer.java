package telnerex.cte.component.tree;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Draws tree nodes with their own icon (nodes that give one through getIcon or getTreeIcon).
 */
public class CommTreeCellRenderer extends DefaultTreeCellRenderer {
	private static final long serialVersionUID = 1L;

	@Override
	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded,
			boolean leaf, int row, boolean hasFocus) {
		// The default renderer sets text, colours and its own icon first; the node's icon then
		// replaces only the icon.
		super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
		Icon icon = iconOf(value);
		if (icon != null) {
			setIcon(icon);
		}
		return this;
	}

	/** @return The icon the node gives (getTreeIcon or getIcon), null when none. */
	protected static Icon iconOf(Object node) {
		// getTreeIcon wins over getIcon; getMethod finds only public methods without arguments.
		for (String m : new String[] { "getTreeIcon", "getIcon" }) {
			try {
				Object icon = node.getClass().getMethod(m).invoke(node);
				// A null or non-Icon result goes on to the next name.
				if (icon instanceof Icon) {
					return (Icon) icon;
				}
			} catch (ReflectiveOperationException e) {
				// the node gives no icon this way
			}
		}
		return null;
	}
}
