package com.jidesoft.grid;

import java.awt.Component;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

/**
 * Stand-in for JIDE Grids' TreeTable (commercial, not served): a JTable that draws the cells of
 * a StyleModel with their CellStyle (font style, foreground, tooltip).
 */
public class TreeTable extends JTable {
	private static final long serialVersionUID = 1L;

	public TreeTable() {
		super();
	}

	public TreeTable(TableModel model) {
		super(model);
	}

	@Override
	public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
		Component c = super.prepareRenderer(renderer, row, column);
		TableModel model = getModel();
		if (model instanceof StyleModel && ((StyleModel) model).isCellStyleOn()) {
			CellStyle style = ((StyleModel) model).getCellStyleAt(convertRowIndexToModel(row),
					convertColumnIndexToModel(column));
			if (style != null) {
				c.setFont(style.deriveFont(c.getFont()));
				if (style.getForeground() != null && !isCellSelected(row, column)) {
					c.setForeground(style.getForeground());
				}
				if (c instanceof JComponent) {
					((JComponent) c).setToolTipText(style.getToolTipText());
				}
			}
		}
		return c;
	}
}
