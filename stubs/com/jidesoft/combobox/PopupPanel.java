package com.jidesoft.combobox;

import java.awt.BorderLayout;
import javax.swing.JPanel;

/**
 * Stand-in for JIDE Grids' PopupPanel (commercial, not served): the content of a combo box's
 * popup. It holds the object chosen in it and fires "selectedObject" when that changes.
 */
public class PopupPanel extends JPanel {
	private static final long serialVersionUID = 1L;
	private Object selectedObject;

	public PopupPanel() {
		super(new BorderLayout());
	}

	public Object getSelectedObject() {
		return selectedObject;
	}

	public void setSelectedObject(Object selectedObject) {
		Object old = this.selectedObject;
		this.selectedObject = selectedObject;
		firePropertyChange("selectedObject", old, selectedObject);
	}
}
