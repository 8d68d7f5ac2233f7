/*
 * Draws a StringPath in a JList as its path text rather than as the object itself.
 */
package telnerex.ida.common.subclient.path;

import telnerex.components.StringPath;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Shows content entries by their path.
 */
public class StringPathListCellRenderer extends DefaultListCellRenderer {

	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		// Any other value, null included, passes through unchanged and is drawn as the default
		// renderer would.
		Object shown = value instanceof StringPath ? ((StringPath) value).getPath() : value;
		return super.getListCellRendererComponent(list, shown, index, isSelected, cellHasFocus);
	}
}
