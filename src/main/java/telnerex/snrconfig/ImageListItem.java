/*
 * Contract for list values that supply an icon and a label to ImageListCellRenderer.
 */
package telnerex.snrconfig;

import javax.swing.ImageIcon;

public interface ImageListItem
{
    public ImageIcon getImageIcon();
    public String getText();
}
