package telnerex.ida.common;

import telnerex.bizdata.impl.ResponseItemObserver;
import telnerex.cte.util.Logger;

import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.text.JTextComponent;

/**
 * Layout and misc helpers shared by the agent panels: rows on GridBag containers (a label column
 * and a component filling the rest), mnemonics, enabling, option strings and waiting for replies.
 */
public class Utils {

	/**
	 * The default inset around cells and the horizontal gap inside flow rows.
	 */
	private static final int GAP = 5;

	private Utils() {
	}

	/**
	 * Only a non-GridBag layout is replaced, so calling this before every add keeps the
	 * constraints of rows added earlier.
	 */
	private static void ensureGridBag(Container c) {
		if (!(c.getLayout() instanceof GridBagLayout)) {
			c.setLayout(new GridBagLayout());
		}
	}

	/** Constraints of the label column: one cell, anchored west, no stretch. */
	public static GridBagConstraints getLeftConstraints() {
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridwidth = 1;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.NONE;
		gbc.weightx = 0.0;
		// Only a gap above and none below: rows are spaced by the top inset of each row.
		gbc.insets = new Insets(GAP, GAP, 0, GAP);
		return gbc;
	}

	/** Constraints of the last cell of a row, stretched horizontally. */
	public static GridBagConstraints getRightConstraints() {
		return getRightConstraints(GridBagConstraints.WEST, true, GAP, GAP, 0);
	}

	public static GridBagConstraints getRightConstraints(int anchor, boolean fill, int top, int left) {
		return getRightConstraints(anchor, fill, top, left, 0);
	}

	public static GridBagConstraints getRightConstraints(int anchor, boolean fill, int top, int left, int bottom) {
		GridBagConstraints gbc = new GridBagConstraints();
		// REMAINDER ends the row, so the next add starts a new row.
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.anchor = anchor;
		gbc.fill = fill ? GridBagConstraints.HORIZONTAL : GridBagConstraints.NONE;
		gbc.weightx = fill ? 1.0 : 0.0;
		// The right inset is always GAP, whatever the caller passes.
		gbc.insets = new Insets(top, left, bottom, GAP);
		return gbc;
	}

	/** One component on its own row, stretched. */
	public static void addRow(Container c, Component comp) {
		addRow(c, null, comp, true);
	}

	/** One component on its own row, stretched when fill is true. */
	public static void addRow(Container c, Component comp, boolean fill) {
		addRow(c, null, comp, fill);
	}

	public static void addRow(Container c, Component label, Component comp) {
		addRow(c, label, comp, true);
	}

	/** A row of a label (may be null) and a component taking the rest of the row. */
	public static void addRow(Container c, Component label, Component comp, boolean fill) {
		addRow(c, label, comp, GridBagConstraints.WEST, fill, GAP, GAP);
	}

	public static void addRow(Container c, Component label, Component comp, int anchor) {
		addRow(c, label, comp, anchor, true, GAP, GAP);
	}

	public static void addRow(Container c, Component label, Component comp, boolean fill, int left) {
		addRow(c, label, comp, GridBagConstraints.WEST, fill, GAP, left);
	}

	public static void addRow(Container c, Component label, Component comp, int anchor, boolean fill, int left) {
		addRow(c, label, comp, anchor, fill, GAP, left);
	}

	public static void addRow(Container c, Component label, Component comp, int anchor, boolean fill, int top, int left) {
		ensureGridBag(c);
		// With both label and comp null, nothing is added.
		if (label != null) {
			GridBagConstraints l = getLeftConstraints();
			l.insets = new Insets(top, left, 0, GAP);
			c.add(label, l);
		}
		if (comp != null) {
			// The component's left inset is GAP after a label, otherwise the caller's left. With
			// left 20 and no label, the component starts 20 pixels in, where a label would.
			c.add(comp, getRightConstraints(anchor, fill, top, label == null ? left : GAP, 0));
		}
	}

	public static void addRow(Container c, Component first, Component second, Component third, boolean fill) {
		addRow(c, new JComponent[] { asJComponent(first), asJComponent(second), asJComponent(third) }, fill);
	}

	/**
	 * Several components side by side on one row, at the left. The callers give the row's indent
	 * (left), then its gap above (top): no anchor.
	 */
	public static void addRow(Container c, JComponent[] comps, boolean fill) {
		addRow(c, comps, GAP, fill, GAP);
	}

	public static void addRow(Container c, JComponent[] comps, int left) {
		addRow(c, comps, left, false, GAP);
	}

	public static void addRow(Container c, JComponent[] comps, int left, int top) {
		addRow(c, comps, left, false, top);
	}

	public static void addRow(Container c, JComponent[] comps, int left, boolean fill) {
		addRow(c, comps, left, fill, GAP);
	}

	/**
	 * Unlike the single-component rows (top, then left), this takes left, then top. So addRow(c,
	 * comps, 20, 10) indents 20 with a gap of 10 above.
	 */
	public static void addRow(Container c, JComponent[] comps, int left, boolean fill, int top) {
		// Null entries are skipped. Components are spaced GAP apart with no vertical gap.
		JPanel row = new JPanel(new FlowLayout(FlowLayout.LEFT, GAP, 0));
		// Not opaque, so the container's background shows through the row.
		row.setOpaque(false);
		for (JComponent comp : comps) {
			if (comp != null) {
				row.add(comp);
			}
		}
		addRow(c, null, row, GridBagConstraints.WEST, fill, top, left);
	}

	/** A list (in its scroll pane, or a table) with a column of buttons at its right. */
	public static void addRow(Container c, Component list, JComponent[] buttons) {
		JPanel buttonColumn = new JPanel(new GridBagLayout());
		for (JComponent b : buttons) {
			// Each button ends its own grid row, so the buttons stack one per line.
			GridBagConstraints gbc = getRightConstraints();
			gbc.anchor = GridBagConstraints.NORTH;
			buttonColumn.add(b, gbc);
		}
		// Glue under the buttons keeps them at the top of the column.
		fillRemaining(buttonColumn);
		ensureGridBag(c);
		GridBagConstraints l = getLeftConstraints();
		// The list takes the free width and height. The button column gets no weight and keeps its
		// width.
		l.fill = GridBagConstraints.BOTH;
		l.weightx = 1.0;
		l.weighty = 1.0;
		c.add(list, l);
		GridBagConstraints r = getRightConstraints(GridBagConstraints.NORTH, false, GAP, GAP, 0);
		// The column stretches only vertically, to the list's height.
		r.fill = GridBagConstraints.VERTICAL;
		c.add(buttonColumn, r);
	}

	private static JComponent asJComponent(Component comp) {
		// Null passes through and is dropped by the flow row. Other AWT components are wrapped in
		// a zero-gap panel.
		if (comp == null || comp instanceof JComponent) {
			return (JComponent) comp;
		}
		JPanel p = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		p.add(comp);
		return p;
	}

	/** A row anchored as given with the insets given. */
	public static void addRowLeftAlign(Container c, Component label, Component comp, int anchor, boolean fill, int top, int left) {
		addRow(c, label, comp, anchor, fill, top, left);
	}

	/** A row whose component keeps its preferred size, at the left. */
	public static void addRowNoFillLeftAligned(Container c, Component label, Component comp) {
		addRow(c, label, comp, GridBagConstraints.WEST, false, GAP, GAP);
	}

	/** Pushes the rows up by adding an empty cell that takes the remaining height. */
	public static void fillRemaining(Container c) {
		fillRemaining(c, Box.createGlue());
	}

	/** Adds the component so that it takes the remaining width and height. */
	public static void fillRemaining(Container c, Component comp) {
		ensureGridBag(c);
		// Takes the rest of the row and all spare height. Call it last: rows added after it land
		// below the stretched cell.
		GridBagConstraints gbc = getRightConstraints();
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weighty = 1.0;
		c.add(comp, gbc);
	}

	/** Gives the buttons and labels of a container a mnemonic each, taken from their text. */
	public static void setMnemonic(Container c) {
		Set<Character> used = new HashSet<Character>();
		// Components are visited depth first in child order; the first free letter or digit of a
		// text wins.
		for (Component comp : collect(c)) {
			if (comp instanceof AbstractButton) {
				AbstractButton b = (AbstractButton) comp;
				if (b.getMnemonic() == 0) {
					char m = pickMnemonic(b.getText(), used);
					if (m != 0) {
						b.setMnemonic(m);
					}
				} else {
					// Mnemonics already set are reserved in upper case, the same form pickMnemonic
					// stores, so the check ignores case.
					used.add(Character.toUpperCase((char) b.getMnemonic()));
				}
			} else if (comp instanceof JLabel && ((JLabel) comp).getLabelFor() != null) {
				JLabel l = (JLabel) comp;
				char m = pickMnemonic(l.getText(), used);
				if (m != 0) {
					l.setDisplayedMnemonic(m);
				}
			}
		}
	}

	/** Gives the items of a menu a mnemonic each. */
	public static void setMnemonic(JMenu menu) {
		Set<Character> used = new HashSet<Character>();
		for (int i = 0; i < menu.getItemCount(); i++) {
			JMenuItem item = menu.getItem(i);
			if (item != null && item.getMnemonic() == 0) {
				char m = pickMnemonic(item.getText(), used);
				if (m != 0) {
					item.setMnemonic(m);
				}
			}
		}
	}

	private static char pickMnemonic(String text, Set<Character> used) {
		// 0 means no mnemonic; callers then leave the component alone.
		if (text == null) {
			return 0;
		}
		for (char ch : text.toCharArray()) {
			char u = Character.toUpperCase(ch);
			// Only ASCII letters and digits are taken; their upper-case form matches the key code.
			// For "Ébc", É is skipped and B is picked.
			if (Character.isLetterOrDigit(ch) && u < 128 && !used.contains(u)) {
				used.add(u);
				return u;
			}
		}
		return 0;
	}

	/**
	 * Nested containers are listed themselves and then their children, depth first.
	 */
	private static List<Component> collect(Container c) {
		List<Component> all = new ArrayList<Component>();
		for (Component comp : c.getComponents()) {
			all.add(comp);
			if (comp instanceof Container) {
				all.addAll(collect((Container) comp));
			}
		}
		return all;
	}

	/** Enables or disables everything inside the panel except the components listed. */
	public static void setContentsEnabled(JPanel panel, boolean enabled, Component[] except) {
		Set<Component> skip = new HashSet<Component>();
		if (except != null) {
			for (Component comp : except) {
				// Only the listed components themselves are skipped; the children of a listed
				// container are still changed.
				skip.add(comp);
			}
		}
		for (Component comp : collect(panel)) {
			if (!skip.contains(comp)) {
				comp.setEnabled(enabled);
			}
		}
	}

	/** Makes the text fields of the panel editable or read only, and the other inputs enabled or not. */
	public static void setEditable(JPanel panel, boolean editable) {
		for (Component comp : collect(panel)) {
			if (comp instanceof JTextComponent) {
				((JTextComponent) comp).setEditable(editable);
			} else if (comp instanceof AbstractButton || comp instanceof javax.swing.JComboBox) {
				comp.setEnabled(editable);
			}
		}
	}

	/** Fills positions from..to (both included) with the character and returns the array. */
	public static char[] fillChars(char[] chars, int from, int to, char ch) {
		// Stops at the end of the array, so a to past the end is clamped. from must not be
		// negative. from greater than to changes nothing.
		for (int i = from; i <= to && i < chars.length; i++) {
			chars[i] = ch;
		}
		return chars;
	}

	/** The option bits as a string of '0' and '1', bit 0 first, up to the highest bit set. */
	public static String convertBitSetToString(BitSet bits) {
		// length() is the highest set bit plus one: bits 0 and 3 give "1001", an empty set gives
		// "".
		StringBuilder sb = new StringBuilder(bits.length());
		for (int i = 0; i < bits.length(); i++) {
			sb.append(bits.get(i) ? '1' : '0');
		}
		return sb.toString();
	}

	/** The cost category (1 = lowest) as a row of dollar signs. */
	public static String getCostCategoryString(int cost) {
		StringBuilder sb = new StringBuilder();
		// A cost of 0 or less gives ""; 3 gives "$$$".
		for (int i = 0; i < cost; i++) {
			sb.append('$');
		}
		return sb.toString();
	}

	/** The task menu items followed by the view menu items, without repeating an item. */
	public static ArrayList<String> getCombinedMenus(List tasks, List views) {
		ArrayList<String> menus = new ArrayList<String>();
		for (List part : new List[] { tasks, views }) {
			if (part == null) {
				continue;
			}
			for (Object item : part) {
				// Items are compared by toString and the first one wins, tasks before views. Null
				// items are each kept.
				if (item == null || !menus.contains(item.toString())) {
					menus.add(item == null ? null : item.toString());
				}
			}
		}
		return menus;
	}

	/** Blocks the calling thread until the observer has received the server's reply. */
	public static void waitFor(ResponseItemObserver observer) {
		synchronized (observer) {
			while (!observer.isResponseReceived()) {
				try {
					// The timeout re-checks the flag every half second even without a notify. The
					// calling thread is blocked meanwhile, which on the Swing event thread would
					// freeze the UI.
					observer.wait(500);
				} catch (InterruptedException e) {
					Logger.instance().println(new Object[] { "waitFor interrupted: " + e });
					// The interrupt flag is restored for the caller. The method returns without a
					// reply, so callers cannot assume one arrived.
					Thread.currentThread().interrupt();
					return;
				}
			}
		}
	}
}
