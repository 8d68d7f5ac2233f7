/*
 * Paints a filled triangle inside its box, coloured from the look and feel by the component's
 * enabled state; NORTH, EAST and WEST get their own shapes and every other direction points down.
 */
package telnerex.cte.component.ribbon.internal.utils;

import telnerex.cte.component.ribbon.api.common.icon.ResizableIcon;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.SwingConstants;
import javax.swing.UIManager;

/**
 * The small triangle of a drop-down button, pointing in a SwingConstants direction.
 */
public class ArrowResizableIcon implements ResizableIcon {
	private Dimension size;
	private final int direction;

	public ArrowResizableIcon(int size, int direction) {
		this.size = new Dimension(size, size);
		this.direction = direction;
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
		// Works on a copy of the graphics so the antialiasing hint and colour don't leak to the
		// caller; the copy is disposed at the end.
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		// A null component is painted in the disabled colour.
		g2.setColor(c != null && c.isEnabled() ? UIManager.getColor("Button.foreground") : UIManager.getColor("Button.disabledText"));
		int w = size.width;
		int h = size.height;
		int[] xs;
		int[] ys;
		switch (direction) {
		case SwingConstants.NORTH:
			// For a 16 by 16 box the up arrow's points are (0,12), (8,4) and (16,12) from the
			// origin.
			xs = new int[] { x, x + w / 2, x + w };
			ys = new int[] { y + h * 3 / 4, y + h / 4, y + h * 3 / 4 };
			break;
		case SwingConstants.EAST:
			xs = new int[] { x + w / 4, x + w * 3 / 4, x + w / 4 };
			ys = new int[] { y, y + h / 2, y + h };
			break;
		case SwingConstants.WEST:
			xs = new int[] { x + w * 3 / 4, x + w / 4, x + w * 3 / 4 };
			ys = new int[] { y, y + h / 2, y + h };
			break;
		default:
			xs = new int[] { x, x + w / 2, x + w };
			ys = new int[] { y + h / 4, y + h * 3 / 4, y + h / 4 };
		}
		g2.fillPolygon(xs, ys, 3);
		g2.dispose();
	}
}
