/*
 * Shows each item's full text as a tooltip, both on the row in the popup list and on the combo box
 * for its current selection, so long names can still be read.
 */
package telnerex.cte.component;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

/**
 * A combo box whose items show their whole text as tooltip (for long names).
 */
public class ToolTipComboBox extends JComboBox {
	private static final long serialVersionUID = 1L;

	public ToolTipComboBox() {
		setRenderer(new DefaultListCellRenderer() {
			private static final long serialVersionUID = 1L;

			@Override
			public Component getListCellRendererComponent(JList list, Object value, int index, boolean s, boolean f) {
				Component c = super.getListCellRendererComponent(list, value, index, s, f);
				// The one renderer draws every row, so the tooltip is set again on each call; a
				// null item clears it.
				setToolTipText(value == null ? null : value.toString());
				return c;
			}
		});
		addActionListener(e -> setToolTipText(getSelectedItem() == null ? null : getSelectedItem().toString()));
	}
}
