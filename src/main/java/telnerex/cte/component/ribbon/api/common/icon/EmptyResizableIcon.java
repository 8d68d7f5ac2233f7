package telnerex.cte.component.ribbon.api.common.icon;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * An icon that takes room but draws nothing (it aligns items that have no icon).
 */
public class EmptyResizableIcon implements ResizableIcon {
	private Dimension size;

	public EmptyResizableIcon(int size) {
		this(new Dimension(size, size));
	}

	public EmptyResizableIcon(Dimension size) {
		// The size is copied, so later changes to the caller's Dimension do not resize the icon.
		this.size = new Dimension(size);
	}

	public void setDimension(Dimension dimension) {
		size = new Dimension(dimension);
	}

	public int getIconWidth() {
		return size.width;
	}

	public int getIconHeight() {
		return size.height;
	}

	/**
	 * Draws nothing on purpose; only the reported size matters.
	 */
	public void paintIcon(Component c, Graphics g, int x, int y) {
	}
}
