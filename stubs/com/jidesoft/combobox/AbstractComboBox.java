package com.jidesoft.combobox;

import com.jidesoft.popup.JidePopup;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.ComboBoxEditor;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.plaf.basic.BasicArrowButton;

/**
 * Stand-in for JIDE Grids' AbstractComboBox (commercial, not served): an editor field and a
 * drop-down button; the button opens a JidePopup holding the panel createPopupComponent()
 * builds. The selected item lives in the combo's model.
 */
public abstract class AbstractComboBox extends JPanel implements PopupMenuListener {
	private static final long serialVersionUID = 1L;
	protected EditorComponent _editor;
	protected AbstractButton _popupButton;
	protected PopupPanel _popupPanel;
	private JidePopup popup;
	private final Class<?> type;
	@SuppressWarnings("rawtypes")
	private ComboBoxModel model = new DefaultComboBoxModel();
	private ListCellRenderer<?> renderer;
	private Object prototypeDisplayValue;
	private boolean editable = true;
	private boolean updateOnChange;
	private int focusLostBehavior;
	private int popupCancelBehavior;

	protected AbstractComboBox(Class<?> type) {
		super(new BorderLayout());
		this.type = type;
		_editor = createEditorComponent();
		_popupButton = new BasicArrowButton(SwingConstants.SOUTH);
		_popupButton.addActionListener(e -> togglePopup());
		_editor.getEditorComponent().addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				if (!editable && isEnabled()) {
					togglePopup();
				}
			}
		});
		add(_editor, BorderLayout.CENTER);
		add(_popupButton, BorderLayout.EAST);
	}

	/** The panel shown in the popup. */
	public abstract PopupPanel createPopupComponent();

	/** The field that shows (and, when editable, edits) the selected item. */
	public abstract EditorComponent createEditorComponent();

	/** The type of the values this combo holds. */
	public Class<?> getType() {
		return type;
	}

	public ComboBoxEditor getEditor() {
		return _editor;
	}

	@SuppressWarnings("rawtypes")
	public ComboBoxModel getModel() {
		return model;
	}

	@SuppressWarnings("rawtypes")
	public void setModel(ComboBoxModel model) {
		this.model = model;
		_editor.setItem(model.getSelectedItem());
	}

	public ListCellRenderer<?> getRenderer() {
		return renderer;
	}

	public void setRenderer(ListCellRenderer<?> renderer) {
		this.renderer = renderer;
	}

	/** Sizes the field to show this value. */
	public void setPrototypeDisplayValue(Object prototypeDisplayValue) {
		this.prototypeDisplayValue = prototypeDisplayValue;
		JTextField field = (JTextField) _editor.getEditorComponent();
		field.setColumns(prototypeDisplayValue == null ? 0 : convertElementToString(prototypeDisplayValue).length());
		revalidate();
	}

	public Object getPrototypeDisplayValue() {
		return prototypeDisplayValue;
	}

	public boolean isEditable() {
		return editable;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
		((JTextField) _editor.getEditorComponent()).setEditable(editable);
	}

	public boolean isUpdateOnChange() {
		return updateOnChange;
	}

	/** True: a choice made in the popup becomes the selection at once, not only on OK. */
	public void setUpdateOnChange(boolean updateOnChange) {
		this.updateOnChange = updateOnChange;
	}

	public int getFocusLostBehavior() {
		return focusLostBehavior;
	}

	public void setFocusLostBehavior(int focusLostBehavior) {
		this.focusLostBehavior = focusLostBehavior;
	}

	public int getPopupCancelBehavior() {
		return popupCancelBehavior;
	}

	public void setPopupCancelBehavior(int popupCancelBehavior) {
		this.popupCancelBehavior = popupCancelBehavior;
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		_editor.getEditorComponent().setEnabled(enabled);
		_popupButton.setEnabled(enabled);
	}

	public Object getSelectedItem() {
		return model.getSelectedItem();
	}

	public void setSelectedItem(Object item) {
		setSelectedItem(item, true);
	}

	/** Selects item and shows it in the editor; fireEvent false tells no action listener. */
	public void setSelectedItem(Object item, boolean fireEvent) {
		model.setSelectedItem(item);
		_editor.setItem(item);
		if (fireEvent) {
			fireActionEvent();
		}
	}

	public void addActionListener(ActionListener listener) {
		listenerList.add(ActionListener.class, listener);
	}

	public void removeActionListener(ActionListener listener) {
		listenerList.remove(ActionListener.class, listener);
	}

	protected void fireActionEvent() {
		ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "comboBoxChanged");
		for (ActionListener l : listenerList.getListeners(ActionListener.class)) {
			l.actionPerformed(event);
		}
	}

	/** The text the editor shows for an item. */
	protected String convertElementToString(Object item) {
		if (item == null) {
			return "";
		}
		if (item instanceof Object[]) {
			StringBuilder text = new StringBuilder();
			for (Object o : (Object[]) item) {
				if (text.length() > 0) {
					text.append(", ");
				}
				text.append(o);
			}
			return text.toString();
		}
		return String.valueOf(item);
	}

	/** Applies the popup's choice and closes it. */
	public Action getDialogOKAction() {
		return new AbstractAction("OK") {
			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent e) {
				if (_popupPanel != null) {
					setSelectedItem(_popupPanel.getSelectedObject());
				}
				hidePopup();
			}
		};
	}

	/** Closes the popup and keeps the selection. */
	public Action getDialogCancelAction() {
		return new AbstractAction("Cancel") {
			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent e) {
				hidePopup();
			}
		};
	}

	public boolean isPopupVisible() {
		return popup != null && popup.isPopupVisible();
	}

	public void togglePopup() {
		if (isPopupVisible()) {
			hidePopup();
		} else {
			showPopup();
		}
	}

	public void showPopup() {
		_popupPanel = createPopupComponent();
		_popupPanel.setSelectedObject(getSelectedItem());
		_popupPanel.addPropertyChangeListener("selectedObject", e -> {
			if (updateOnChange) {
				setSelectedItem(e.getNewValue());
			}
		});
		popup = new JidePopup();
		customizePopup(popup);
		Point location = calculatePopupLocation();
		popup.showPopup(location.x, location.y);
	}

	public void hidePopup() {
		if (popup != null) {
			popup.hidePopup();
		}
	}

	/** Screen location of the popup: under the combo. */
	protected Point calculatePopupLocation() {
		Point location = getLocationOnScreen();
		return new Point(location.x, location.y + getHeight());
	}

	protected void customizePopup(JidePopup popup) {
		popup.setOwner(_editor);
		popup.addExcludedComponent(_editor);
		popup.addExcludedComponent(_popupButton);
		popup.add(_popupPanel);
		popup.addPopupMenuListener(this);
		Dimension size = _popupPanel.getPreferredSize();
		popup.setPreferredPopupSize(new Dimension(Math.max(getWidth(), size.width), size.height));
	}

	public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
		// the popup is prepared in showPopup before it becomes visible
	}

	public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
		popup = null;
	}

	public void popupMenuCanceled(PopupMenuEvent e) {
		popup = null;
	}

	/**
	 * The editor of an AbstractComboBox: a text field showing the selected item. When the
	 * combo is editable, Enter selects the model item whose text was typed.
	 */
	public static class EditorComponent extends JPanel implements ComboBoxEditor {
		private static final long serialVersionUID = 1L;
		private final AbstractComboBox comboBox;
		private final JTextField field = new JTextField();
		private Object item;

		public EditorComponent(AbstractComboBox comboBox, Class<?> type) {
			super(new BorderLayout());
			this.comboBox = comboBox;
			add(field, BorderLayout.CENTER);
			field.addActionListener(e -> {
				String text = field.getText();
				ComboBoxModel<?> model = comboBox.getModel();
				for (int i = 0; i < model.getSize(); i++) {
					if (comboBox.convertElementToString(model.getElementAt(i)).equals(text)) {
						comboBox.setSelectedItem(model.getElementAt(i));
						return;
					}
				}
			});
		}

		public Component getEditorComponent() {
			return field;
		}

		public void setItem(Object item) {
			this.item = item;
			field.setText(comboBox.convertElementToString(item));
		}

		/** The item shown, or the text when the user typed something else. */
		public Object getItem() {
			String text = field.getText();
			if (item != null && comboBox.convertElementToString(item).equals(text)) {
				return item;
			}
			return text;
		}

		public void selectAll() {
			field.selectAll();
		}

		public void addActionListener(ActionListener l) {
			field.addActionListener(l);
		}

		public void removeActionListener(ActionListener l) {
			field.removeActionListener(l);
		}
	}
}
