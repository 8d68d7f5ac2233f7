package telnerex.cte.component;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * Two icons drawn as one: the second over the first at a corner, or next to it.
 */
public class CompoundIcon implements Icon {
	/** The overlay sits at the bottom right of the base icon. */
	public static final int OVERLAY = 0;
	/** The second icon follows the first on its right. */
	public static final int HORIZONTAL = 1;
	/** The overlay sits at the top right of the base icon. */
	public static final int TOP_RIGHT = 2;

	private final Icon base;
	private final Icon overlay;
	private final int position;

	public CompoundIcon(Icon base, Icon overlay, int position) {
		this.base = base;
		this.overlay = overlay;
		this.position = position;
	}

	public int getIconWidth() {
		int b = base == null ? 0 : base.getIconWidth();
		int o = overlay == null ? 0 : overlay.getIconWidth();
		// Widths add up only for HORIZONTAL. Example: base 16 and overlay 8 give 24 for
		// HORIZONTAL, otherwise 16.
		return position == HORIZONTAL ? b + o : Math.max(b, o);
	}

	public int getIconHeight() {
		int b = base == null ? 0 : base.getIconHeight();
		int o = overlay == null ? 0 : overlay.getIconHeight();
		// The height is always the taller icon's; the second HORIZONTAL icon is aligned to the
		// top.
		return Math.max(b, o);
	}

	public void paintIcon(Component c, Graphics g, int x, int y) {
		if (base != null) {
			base.paintIcon(c, g, x, y);
		}
		if (overlay == null) {
			return;
		}
		// A null base counts as 0 by 0, so the overlay is drawn at x, y.
		int bw = base == null ? 0 : base.getIconWidth();
		int bh = base == null ? 0 : base.getIconHeight();
		if (position == HORIZONTAL) {
			overlay.paintIcon(c, g, x + bw, y);
		} else if (position == TOP_RIGHT) {
			// Right-aligned within the base. Example: base width 16 and overlay 8 draw at x+8. An
			// overlay wider than the base starts at x.
			overlay.paintIcon(c, g, x + Math.max(0, bw - overlay.getIconWidth()), y);
		} else {
			// Every other position, OVERLAY or any unknown value, goes to the bottom right.
			// Example: 16×16 base and 8×8 overlay draw at (x+8, y+8).
			overlay.paintIcon(c, g, x + Math.max(0, bw - overlay.getIconWidth()), y + Math.max(0, bh - overlay.getIconHeight()));
		}
	}
}
