/*
 * Draws severity cells. The default renderer sets the text from the value's toString, for example
 * "Critical" for level 9, along with the selection colours. This code then adds the icon the
 * severity names.
 */
package telnerex.table;

import telnerex.sys.image.ImageManager;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows an event severity with its icon and name.
 */
public class EventSeverityRenderer extends DefaultTableCellRenderer {
	private static final long serialVersionUID = 1L;

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focus,
			int row, int column) {
		super.getTableCellRendererComponent(table, value, selected, focus, row, column);
		// Other values get no icon. This clears the icon left over from an earlier cell, because
		// one component is reused for every cell.
		setIcon(value instanceof EventSeverity ? ImageManager.getInstance().getIcon(((EventSeverity) value).getIconName())
				: null);
		return this;
	}
}
