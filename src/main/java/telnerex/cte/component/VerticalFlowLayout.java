/*
 * Stacks the visible components in one column with vgap between them and an hgap and vgap margin
 * inside the insets. size() adds up the preferred or minimum heights for the container's size.
 * layoutContainer places the components and shifts the stack for MIDDLE or BOTTOM only when vfill
 * is off and there is room.
 */
package telnerex.cte.component;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays the components out top to bottom, each at its preferred height (the last one stretched
 * when vfill is set) and either at its preferred width or the container's width (hfill).
 */
public class VerticalFlowLayout implements LayoutManager, java.io.Serializable {
	private static final long serialVersionUID = 1L;

	public static final int TOP = 0;
	public static final int MIDDLE = 1;
	public static final int BOTTOM = 2;

	private final int align;
	private final int hgap;
	private final int vgap;
	private final boolean hfill;
	private final boolean vfill;

	public VerticalFlowLayout() {
		this(TOP, 5, 5, true, false);
	}

	public VerticalFlowLayout(int align, int hgap, int vgap, boolean hfill, boolean vfill) {
		this.align = align;
		this.hgap = hgap;
		this.vgap = vgap;
		this.hfill = hfill;
		this.vfill = vfill;
	}

	public void addLayoutComponent(String name, Component comp) {
	}

	public void removeLayoutComponent(Component comp) {
	}

	private Dimension size(Container target, boolean preferred) {
		synchronized (target.getTreeLock()) {
			Dimension d = new Dimension(0, 0);
			int visible = 0;
			for (Component c : target.getComponents()) {
				if (c.isVisible()) {
					Dimension cd = preferred ? c.getPreferredSize() : c.getMinimumSize();
					d.width = Math.max(d.width, cd.width);
					d.height += cd.height;
					visible++;
				}
			}
			// Gaps go only between visible components: three at 20 px with vgap 5 give 60 + 10 =
			// 70 before the margins.
			if (visible > 1) {
				d.height += (visible - 1) * vgap;
			}
			Insets in = target.getInsets();
			d.width += in.left + in.right + 2 * hgap;
			d.height += in.top + in.bottom + 2 * vgap;
			return d;
		}
	}

	public Dimension preferredLayoutSize(Container target) {
		return size(target, true);
	}

	public Dimension minimumLayoutSize(Container target) {
		return size(target, false);
	}

	public void layoutContainer(Container target) {
		synchronized (target.getTreeLock()) {
			Insets in = target.getInsets();
			int width = target.getWidth() - in.left - in.right - 2 * hgap;
			int available = target.getHeight() - in.top - in.bottom - 2 * vgap;
			Component last = null;
			int total = 0;
			int visible = 0;
			for (Component c : target.getComponents()) {
				if (c.isVisible()) {
					total += c.getPreferredSize().height;
					visible++;
					last = c;
				}
			}
			if (visible > 1) {
				total += (visible - 1) * vgap;
			}
			int y = in.top + vgap;
			// Alignment counts only when the stack is shorter than the space; a taller stack
			// starts at the top.
			if (!vfill && total < available) {
				if (align == MIDDLE) {
					y += (available - total) / 2;
				} else if (align == BOTTOM) {
					y += available - total;
				}
			}
			for (Component c : target.getComponents()) {
				if (!c.isVisible()) {
					continue;
				}
				Dimension d = c.getPreferredSize();
				int h = d.height;
				if (vfill && c == last) {
					// The last component reaches the bottom margin: with insets top 0, vgap 5,
					// available 200 and y 150, it gets max(h, 55), and it never drops below its
					// preferred height.
					h = Math.max(h, in.top + vgap + available - y);
				}
				// Without hfill a component keeps its preferred width, capped at the inner width.
				int w = hfill ? width : Math.min(d.width, width);
				c.setBounds(in.left + hgap, y, w, h);
				y += h + vgap;
			}
		}
	}
}
