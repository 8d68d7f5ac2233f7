/*
 * Draws one fixed image scaled to a size that setDimension can change; instances are made through
 * the static getIcon factory.
 */
package telnerex.cte.component.ribbon.api.common.icon;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

/**
 * An image drawn at the icon's size.
 */
public class ImageWrapperResizableIcon implements ResizableIcon {
	private final Image image;
	private Dimension size;

	private ImageWrapperResizableIcon(Image image, Dimension size) {
		this.image = image;
		// The dimension is copied here and in setDimension, so later changes to the caller's
		// object don't resize the icon.
		this.size = new Dimension(size);
	}

	public static ImageWrapperResizableIcon getIcon(Image image, Dimension size) {
		return new ImageWrapperResizableIcon(image, size);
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

	public void paintIcon(Component c, Graphics g, int x, int y) {
		if (image != null) {
			g.drawImage(image, x, y, size.width, size.height, c);
		}
	}
}
