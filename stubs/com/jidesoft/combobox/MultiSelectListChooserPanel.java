/*
 * A PopupPanel with a list over the combo model and OK/Cancel buttons for the given actions. Items
 * can be chosen by multiple selection, or by checks when the list is a CheckBoxList, and its
 * selected object is the array of chosen items.
 */
package com.jidesoft.combobox;

import com.jidesoft.converter.ConverterContext;
import com.jidesoft.swing.CheckBoxList;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.List;
import javax.swing.Action;
import javax.swing.ComboBoxModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionListener;

/**
 * Stand-in for JIDE Grids' MultiSelectListChooserPanel (commercial, not served): a popup panel
 * with a list where several items are chosen, and OK/Cancel buttons. Its selected object is the
 * array of chosen items.
 */
public class MultiSelectListChooserPanel extends PopupPanel {
	private static final long serialVersionUID = 1L;
	/** Button options of createButtonPanel. */
	public static final int OK = 1;
	public static final int CANCEL = 2;
	private final Action okAction;
	private final Action cancelAction;
	private final JList list;
	private boolean adjusting;

	@SuppressWarnings("rawtypes")
	public MultiSelectListChooserPanel(ComboBoxModel model, Class<?> type, ConverterContext context,
			Action okAction, Action cancelAction) {
		// type and context are ignored, so items show through the list's default renderer. JIDE's
		// chooser turns them into text with its converter for that type and context.
		this.okAction = okAction;
		this.cancelAction = cancelAction;
		list = createList(model);
		setupList(list);
		ListSelectionListener changed = e -> {
			if (!e.getValueIsAdjusting() && !adjusting) {
				adjusting = true;
				try {
					setSelectedObject(chosen());
				} finally {
					adjusting = false;
				}
			}
		};
		if (list instanceof CheckBoxList) {
			((CheckBoxList) list).getCheckBoxListSelectionModel().addListSelectionListener(changed);
		} else {
			list.addListSelectionListener(changed);
		}
		add(new JScrollPane(list), BorderLayout.CENTER);
		add(createButtonPanel((okAction != null ? OK : 0) | (cancelAction != null ? CANCEL : 0)),
				BorderLayout.SOUTH);
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	protected JList createList(ComboBoxModel model) {
		return new JList(model);
	}

	/** Called on the list once it is built. */
	protected void setupList(JList list) {
		list.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
	}

	/** The buttons named by options (OK, CANCEL). */
	public Component createButtonPanel(int options) {
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT, 4, 2));
		if ((options & OK) != 0) {
			buttons.add(new JButton(okAction));
		}
		if ((options & CANCEL) != 0) {
			buttons.add(new JButton(cancelAction));
		}
		return buttons;
	}

	private Object[] chosen() {
		if (list instanceof CheckBoxList) {
			return ((CheckBoxList) list).getCheckBoxListSelectedValues();
		}
		return list.getSelectedValuesList().toArray();
	}

	/** Shows the given items (an array, a single item or null) as chosen in the list. */
	@Override
	public void setSelectedObject(Object selectedObject) {
		super.setSelectedObject(selectedObject);
		if (adjusting || list == null) {
			return;
		}
		Object[] items = selectedObject instanceof Object[] ? (Object[]) selectedObject
				: selectedObject == null ? new Object[0] : new Object[] { selectedObject };
		adjusting = true;
		try {
			if (list instanceof CheckBoxList) {
				((CheckBoxList) list).setSelectedObjects(items);
			} else {
				List<Integer> indices = new ArrayList<Integer>();
				for (int i = 0; i < list.getModel().getSize(); i++) {
					for (Object item : items) {
						if (item != null && item.equals(list.getModel().getElementAt(i))) {
							indices.add(i);
						}
					}
				}
				list.setSelectedIndices(indices.stream().mapToInt(Integer::intValue).toArray());
			}
		} finally {
			adjusting = false;
		}
	}
}
