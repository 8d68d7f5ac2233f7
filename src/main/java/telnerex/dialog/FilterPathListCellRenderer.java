package telnerex.dialog;

import telnerex.commcell.globalfilter.GlobalFilterPath;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Shows the filter paths of a filter list; global filters, which can't be edited there, are
 * grey and marked as global.
 */
public class FilterPathListCellRenderer extends DefaultListCellRenderer {
	private static final long serialVersionUID = 1L;

	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focus) {
		boolean global = value instanceof GlobalFilterPath;
		// The suffix changes only the text shown; the list's value stays the GlobalFilterPath.
		Object text = global ? value + " " + DialogStringBank.Global_Filter_suffix.getI18n() : value;
		super.getListCellRendererComponent(list, text, index, selected, focus);
		if (global) {
			setFont(getFont().deriveFont(Font.ITALIC));
			// Selected rows keep the list's selection foreground; only unselected global rows are
			// grey.
			if (!selected) {
				setForeground(Color.GRAY);
			}
		}
		return this;
	}
}
