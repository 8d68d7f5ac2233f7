package telnerex.cte.component;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Builds forms row by row on a GridBagLayout: each addRow adds one row (label and field, one
 * component, or several in columns); fillRemaining takes up the space left below the rows.
 * Rows flow one under the other, so panels may also mix in getLeftConstraints/getRightConstraints.
 */
public class LayoutUtils {
	/**
	 * Client property keys: margin and top inset are set on the panel, fill on a component.
	 */
	private static final String MARGIN = "LayoutUtils.margin";
	private static final String TOP_INSET = "LayoutUtils.topInset";
	private static final String FILL = "LayoutUtils.fillHorizontal";
	/**
	 * Pixels between cells, and from the panel edges, while margins are on.
	 */
	private static final int GAP = 5;

	private LayoutUtils() {
	}

	// ---- single component rows

	public static void addRow(Container panel, Component component) {
		addRow(panel, component, true);
	}

	/** A row of one component across the panel, stretched when fill is set. */
	public static void addRow(Container panel, Component component, boolean fill) {
		addRow(panel, component, fill, false);
	}

	public static void addRow(Container panel, Component component, boolean fill, boolean fillVertical) {
		Row row = new Row(panel);
		row.fill = fill;
		row.fillVertical = fillVertical;
		row.add(new Component[] { component });
	}

	// ---- label and field rows

	/** A row of a label (null for none) and a field stretched across the rest of the row. */
	public static void addRow(Container panel, Component label, Component field) {
		addRow(panel, label, field, true);
	}

	public static void addRow(Container panel, Component label, Component field, boolean fill) {
		addRow(panel, label, field, fill, false);
	}

	public static void addRow(Container panel, Component label, Component field, boolean fill, boolean fillVertical) {
		Row row = new Row(panel);
		row.fill = fill;
		row.fillVertical = fillVertical;
		// A null label becomes an empty JLabel, so the field still lands in the second column.
		row.add(new Component[] { placeholder(label), field });
	}

	public static void addRow(Container panel, Component label, Component field, int indent) {
		Row row = new Row(panel);
		row.indent = indent;
		row.add(new Component[] { placeholder(label), field });
	}

	/** Label and field with the field's anchor, fill and the row's top inset and indent. */
	public static void addRow(Container panel, Component label, Component field, int anchor, boolean fill, int top,
			int indent) {
		Row row = new Row(panel);
		row.anchor = anchor;
		row.fill = fill;
		row.top = top;
		row.indent = indent;
		row.add(new Component[] { placeholder(label), field });
	}

	/** Same, with the bottom inset of the row. */
	public static void addRow(Container panel, Component label, Component field, int anchor, boolean fill, int top,
			int indent, int bottom) {
		Row row = new Row(panel);
		row.anchor = anchor;
		row.fill = fill;
		row.top = top;
		row.indent = indent;
		row.bottom = bottom;
		row.add(new Component[] { placeholder(label), field });
	}

	/**
	 * Label and field with the field's anchor and the row's insets (top, indent, bottom, right);
	 * -1 keeps the default of each.
	 */
	public static void addRow(Container panel, Component label, Component field, int anchor, int top, int indent,
			int bottom, int right, boolean fill) {
		Row row = new Row(panel);
		// A negative anchor keeps the default WEST.
		if (anchor >= 0) {
			row.anchor = anchor;
		}
		// Negative insets become 0.
		row.top = Math.max(0, top);
		row.indent = Math.max(0, indent);
		row.bottom = Math.max(0, bottom);
		// A negative right inset keeps the usual one, since Row applies only values of 0 or more.
		row.right = right;
		row.fill = fill;
		row.add(new Component[] { placeholder(label), field });
	}

	/** Three components in columns; the last stretched when fill is set. */
	public static void addRow(Container panel, Component first, Component second, Component third, boolean fill) {
		Row row = new Row(panel);
		row.fill = fill;
		row.add(new Component[] { placeholder(first), second, third });
	}

	/** Four components in columns; the last stretched when fill is set. */
	public static void addRow(Container panel, Component first, Component second, Component third, Component fourth,
			boolean fill) {
		Row row = new Row(panel);
		row.fill = fill;
		row.add(new Component[] { placeholder(first), second, third, fourth });
	}

	public static void addRow(Container panel, Component first, Component second, Component third, boolean fill,
			boolean fillVertical) {
		Row row = new Row(panel);
		row.fill = fill;
		row.fillVertical = fillVertical;
		row.add(new Component[] { placeholder(first), second, third });
	}

	/** A component taking the space of the row with a column of buttons on its right. */
	public static void addRow(Container panel, Component main, JComponent[] buttons) {
		// Buttons are stacked top down, each followed by a GAP strut.
		JPanel column = new JPanel();
		column.setLayout(new BoxLayout(column, BoxLayout.Y_AXIS));
		column.setOpaque(false);
		for (JComponent b : buttons) {
			b.setAlignmentX(Component.LEFT_ALIGNMENT);
			column.add(b);
			column.add(Box.createVerticalStrut(GAP));
		}
		JPanel holder = new JPanel(new java.awt.BorderLayout());
		holder.setOpaque(false);
		// NORTH keeps the buttons at the top while the main component grows.
		holder.add(column, java.awt.BorderLayout.NORTH);
		Row row = new Row(panel);
		row.fillVertical = true;
		// With stretch index 0, the main component takes the free width and height, and the button
		// holder ends the row.
		row.add(new Component[] { main, holder }, 0);
	}

	// ---- rows of several components

	public static void addRow(Container panel, JComponent[] components) {
		addRow(panel, components, 0, true);
	}

	/** Components in columns; the last is stretched when fill is set, else the row keeps left. */
	public static void addRow(Container panel, JComponent[] components, boolean fill) {
		addRow(panel, components, 0, fill);
	}

	public static void addRow(Container panel, JComponent[] components, int indent) {
		addRow(panel, components, indent, true);
	}

	public static void addRow(Container panel, JComponent[] components, int indent, boolean fill) {
		Row row = new Row(panel);
		row.indent = indent;
		row.fill = fill;
		row.add(components);
	}

	public static void addRow(Container panel, JComponent[] components, int indent, int top) {
		Row row = new Row(panel);
		row.indent = indent;
		row.top = top;
		row.add(components);
	}

	public static void addRow(Container panel, JComponent[] components, int indent, boolean fill, int top) {
		Row row = new Row(panel);
		row.indent = indent;
		row.fill = fill;
		row.top = top;
		row.add(components);
	}

	// ---- aligned rows

	/** A left-aligned row: the field keeps its size and the rest of the row stays empty. */
	public static void addRowLeftAlign(Container panel, Component label, Component field, int anchor, boolean fill,
			int top, int indent) {
		Row row = new Row(panel);
		row.anchor = anchor;
		row.fill = fill;
		row.top = top;
		row.indent = indent;
		// Only a row that does not fill gets trailing glue; a row that fills stretches the field
		// instead.
		row.trailingGlue = !fill;
		row.add(new Component[] { placeholder(label), field });
	}

	public static void addRowNoFillLeftAligned(Container panel, Component label, Component field) {
		Row row = new Row(panel);
		row.fill = false;
		row.trailingGlue = true;
		row.add(new Component[] { placeholder(label), field });
	}

	/** A row whose field sits at the right end. */
	public static void addRowRightAlign(Container panel, Component label, Component field, boolean fill) {
		Row row = new Row(panel);
		row.fill = fill;
		row.anchor = GridBagConstraints.EAST;
		row.add(new Component[] { placeholder(label), field });
	}

	public static void addRowWithoutInsets(Container panel, Component component, boolean fill) {
		Row row = new Row(panel);
		row.fill = fill;
		row.noInsets = true;
		row.add(new Component[] { component });
	}

	public static void addRowWithoutInsets(Container panel, Component label, Component field, boolean fill) {
		Row row = new Row(panel);
		row.fill = fill;
		row.noInsets = true;
		row.add(new Component[] { placeholder(label), field });
	}

	// ---- filling

	/** Takes up the space below the rows, so they stay at the top. */
	public static void fillRemaining(Container panel) {
		prepare(panel);
		// A weight of 1 both ways takes all the spare space and pushes the rows to the top.
		panel.add(Box.createGlue(), remainder(1.0, 1.0, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0)));
	}

	/** Adds the component as the last row, taking up all the space left. */
	public static void fillRemaining(Container panel, Component component) {
		prepare(panel);
		// Its insets follow the panel's margins, with no extra top and no indent.
		panel.add(component, remainder(1.0, 1.0, GridBagConstraints.BOTH, insets(panel, 0, 0)));
	}

	/** Takes up the space below and to the right of the rows. */
	public static void fillRemainingRows(Container panel) {
		// The same glue as fillRemaining(panel); it spans the rest of the row and the space below.
		fillRemaining(panel);
	}

	/** The component stretches across its row, now or when it is added. */
	public static void fillHorizontal(JComponent component) {
		// Row reads the property when the component is added later.
		component.putClientProperty(FILL, Boolean.TRUE);
		Container parent = component.getParent();
		if (parent != null && parent.getLayout() instanceof GridBagLayout) {
			GridBagLayout layout = (GridBagLayout) parent.getLayout();
			// getConstraints returns a copy, so the change takes effect only through
			// setConstraints.
			GridBagConstraints c = layout.getConstraints(component);
			// A vertical fill is kept by turning it into BOTH.
			c.fill = c.fill == GridBagConstraints.VERTICAL || c.fill == GridBagConstraints.BOTH ? GridBagConstraints.BOTH
					: GridBagConstraints.HORIZONTAL;
			// A weight already above 1 is kept.
			c.weightx = Math.max(c.weightx, 1.0);
			layout.setConstraints(component, c);
			parent.revalidate();
		}
	}

	/** Whether rows of the panel get the usual margins (on by default). */
	public static void setMarginOn(JComponent panel, boolean on) {
		panel.putClientProperty(MARGIN, on);
	}

	/** The top inset of the rows added to the panel from now on. */
	public static void setTopInset(JComponent panel, int top) {
		panel.putClientProperty(TOP_INSET, top);
	}

	// ---- constraints for panels that add their own cells

	/** Constraints of a label cell starting a row. */
	public static GridBagConstraints getLeftConstraints(int indent, int gridwidth, boolean fill) {
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = GridBagConstraints.RELATIVE;
		c.gridy = GridBagConstraints.RELATIVE;
		c.gridwidth = gridwidth;
		c.anchor = GridBagConstraints.WEST;
		c.fill = fill ? GridBagConstraints.HORIZONTAL : GridBagConstraints.NONE;
		// Top and right are GAP and left is the indent alone; with no weight, the cell keeps its
		// own width.
		c.insets = new Insets(GAP, indent, 0, GAP);
		return c;
	}

	/** Constraints of the cell ending a row. */
	public static GridBagConstraints getRightConstraints(int anchor, boolean fill, int rightInset, double weightx,
			int top) {
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = GridBagConstraints.RELATIVE;
		c.gridy = GridBagConstraints.RELATIVE;
		// REMAINDER ends the row, so the next cell starts a new one.
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.anchor = anchor;
		c.fill = fill ? GridBagConstraints.HORIZONTAL : GridBagConstraints.NONE;
		c.weightx = weightx;
		c.insets = new Insets(GAP + top, GAP, 0, rightInset);
		return c;
	}

	// ---- implementation

	private static Component placeholder(Component label) {
		return label != null ? label : new JLabel();
	}

	private static void prepare(Container panel) {
		if (!(panel.getLayout() instanceof GridBagLayout)) {
			panel.setLayout(new GridBagLayout());
		}
	}

	private static boolean marginOn(Container panel) {
		Object m = panel instanceof JComponent ? ((JComponent) panel).getClientProperty(MARGIN) : null;
		// Only an explicit FALSE turns margins off; a missing property or a panel that is not a
		// JComponent leaves them on.
		return !Boolean.FALSE.equals(m);
	}

	/**
	 * With margins: top is TOP_INSET (or GAP) plus top, left is GAP plus indent, right is GAP. For
	 * example, top 3 and indent 10 give (8, 15, 0, 5). Without margins: (top, indent, 0, 0).
	 */
	private static Insets insets(Container panel, int top, int indent) {
		if (!marginOn(panel)) {
			return new Insets(top, indent, 0, 0);
		}
		Object t = panel instanceof JComponent ? ((JComponent) panel).getClientProperty(TOP_INSET) : null;
		int base = t instanceof Integer ? (Integer) t : GAP;
		return new Insets(base + top, GAP + indent, 0, GAP);
	}

	private static GridBagConstraints remainder(double weightx, double weighty, int fill, Insets insets) {
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = GridBagConstraints.RELATIVE;
		c.gridy = GridBagConstraints.RELATIVE;
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.weightx = weightx;
		c.weighty = weighty;
		c.fill = fill;
		// NORTHWEST keeps a component that does not fill at the top left of its space.
		c.anchor = GridBagConstraints.NORTHWEST;
		c.insets = insets;
		return c;
	}

	/** One row being added: its options, then its cells left to right. */
	private static class Row {
		final Container panel;
		int indent;
		int top;
		int bottom;
		/** The right inset of the cells, -1 for the usual one. */
		int right = -1;
		int anchor = GridBagConstraints.WEST;
		boolean fill = true;
		boolean fillVertical;
		boolean trailingGlue;
		boolean noInsets;

		Row(Container panel) {
			this.panel = panel;
			// Switches the panel to a GridBagLayout unless it already has one.
			prepare(panel);
		}

		void add(Component[] cells) {
			add(cells, cells.length - 1);
		}

		/** Adds the cells; the one at stretchIndex takes the free width when the row fills. */
		void add(Component[] cells, int stretchIndex) {
			for (int i = 0; i < cells.length; i++) {
				// A null cell becomes an empty label, so later cells keep their columns.
				Component cell = placeholder(cells[i]);
				boolean last = i == cells.length - 1;
				GridBagConstraints c = new GridBagConstraints();
				c.gridx = GridBagConstraints.RELATIVE;
				c.gridy = GridBagConstraints.RELATIVE;
				// hasGlue() is !fill, so the last cell ends the row only when the row fills and
				// has no trailing glue; otherwise the glue added below ends it.
				c.gridwidth = last && !trailingGlue && (fill || !hasGlue()) ? GridBagConstraints.REMAINDER : 1;
				// With EAST, the first cell (the label) stays WEST and only the later cells move
				// right.
				c.anchor = i == 0 ? (anchor == GridBagConstraints.EAST ? GridBagConstraints.WEST : anchor) : anchor;
				// A component marked by fillHorizontal stretches even in a row that does not fill.
				boolean stretch = i == stretchIndex && fill
						|| cell instanceof JComponent && Boolean.TRUE.equals(((JComponent) cell).getClientProperty(FILL));
				c.weightx = stretch ? 1.0 : 0.0;
				// Only the stretch cell takes vertical weight, so only it grows in height.
				c.weighty = fillVertical && i == stretchIndex ? 1.0 : 0.0;
				c.fill = stretch ? (c.weighty > 0 ? GridBagConstraints.BOTH : GridBagConstraints.HORIZONTAL)
						: (c.weighty > 0 ? GridBagConstraints.VERTICAL : GridBagConstraints.NONE);
				if (noInsets) {
					c.insets = new Insets(0, 0, 0, 0);
				} else {
					Insets in = insets(panel, top, i == 0 ? indent : 0);
					// The row's bottom always replaces the margin's bottom; the default is 0.
					in.bottom = bottom;
					if (right >= 0) {
						in.right = right;
					}
					c.insets = in;
				}
				panel.add(cell, c);
			}
			// The glue takes the free width and, with REMAINDER, ends the row, so the cells stay
			// at the left.
			if (trailingGlue || (!fill && hasGlue())) {
				GridBagConstraints c = remainder(1.0, 0.0, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0));
				panel.add(Box.createHorizontalGlue(), c);
			}
		}

		/** A row that does not fill ends in glue, so its cells keep to the left. */
		private boolean hasGlue() {
			return !fill;
		}
	}
}
