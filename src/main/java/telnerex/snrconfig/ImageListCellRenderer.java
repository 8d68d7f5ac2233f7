/*
 * List cell renderer that draws each item as an icon with text, both taken from ImageListItem
 * values; the second constructor sets where the text sits relative to the icon.
 */
package telnerex.snrconfig;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

public class ImageListCellRenderer extends DefaultListCellRenderer
{
    public ImageListCellRenderer()
	{
	}

    public ImageListCellRenderer(int horizontalTextPosition, int verticalTextPosition)
    {
	this();
	setHorizontalTextPosition(horizontalTextPosition);
	setVerticalTextPosition(verticalTextPosition);
    }

    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
    {
	// The base call applies selection colors, font and focus border; icon and text are then
	// replaced, so every list value must implement ImageListItem or the cast fails.
	super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

	ImageListItem item = (ImageListItem)value;
	setIcon(item.getImageIcon());
	setText(item.getText());

	return this;
    }
}
