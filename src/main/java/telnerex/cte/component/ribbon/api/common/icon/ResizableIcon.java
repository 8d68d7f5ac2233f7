package telnerex.cte.component.ribbon.api.common.icon;

import java.awt.Dimension;

import javax.swing.Icon;

/**
 * An icon that can be drawn at any size.
 */
public interface ResizableIcon extends Icon {
	/**
	 * After this call getIconWidth and getIconHeight report the new size.
	 */
	void setDimension(Dimension dimension);
}
