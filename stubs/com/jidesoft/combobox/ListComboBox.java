package com.jidesoft.combobox;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;

/**
 * Stand-in for JIDE Grids' ListComboBox (commercial, not served): an AbstractComboBox whose
 * popup is a list of the model's items; a click selects one and closes the popup.
 */
public class ListComboBox extends AbstractComboBox {
	private static final long serialVersionUID = 1L;

	public ListComboBox() {
		super(Object.class);
	}

	/** Called on the popup's list once it is built. */
	protected void setupList(JList list) {
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	}

	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public PopupPanel createPopupComponent() {
		final JList list = new JList(getModel());
		if (getRenderer() != null) {
			list.setCellRenderer((ListCellRenderer) getRenderer());
		}
		list.setSelectedValue(getSelectedItem(), true);
		setupList(list);
		list.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseReleased(MouseEvent e) {
				int index = list.locationToIndex(e.getPoint());
				if (index >= 0) {
					setSelectedItem(list.getModel().getElementAt(index));
					hidePopup();
				}
			}
		});
		PopupPanel panel = new PopupPanel();
		panel.add(new JScrollPane(list));
		return panel;
	}

	@Override
	public EditorComponent createEditorComponent() {
		return new ListEditorComponent(this, getType());
	}

	/** The editor of a ListComboBox. */
	public static class ListEditorComponent extends EditorComponent {
		private static final long serialVersionUID = 1L;

		public ListEditorComponent(ListComboBox comboBox, Class<?> type) {
			super(comboBox, type);
		}
	}
}
