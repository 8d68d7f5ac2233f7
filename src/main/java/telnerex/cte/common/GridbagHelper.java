package telnerex.cte.common;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Adds components to a GridBag panel one row (or one cell) at a time, top to bottom.
 */
public class GridbagHelper {
	/**
	 * 4 px above, 5 px on each side and none below, so stacked rows sit 4 px apart.
	 */
	private static final Insets ROW = new Insets(4, 5, 0, 5);

	private GridbagHelper() {
	}

	private static GridBagConstraints c(int width, double weightx, double weighty, int fill, Insets insets) {
		GridBagConstraints c = new GridBagConstraints();
		// RELATIVE places cells in the order they are added. A REMAINDER width ends the row, so
		// the next add starts a new row.
		c.gridx = GridBagConstraints.RELATIVE;
		c.gridy = GridBagConstraints.RELATIVE;
		c.gridwidth = width;
		c.weightx = weightx;
		c.weighty = weighty;
		c.fill = fill;
		c.anchor = GridBagConstraints.NORTHWEST;
		c.insets = insets;
		return c;
	}

	private static void prepare(Container panel) {
		// An existing GridBagLayout is kept, so the constraints of cells already added stay in
		// force.
		if (!(panel.getLayout() instanceof GridBagLayout)) {
			panel.setLayout(new GridBagLayout());
		}
	}

	private static void add(Container panel, Component comp, GridBagConstraints c) {
		prepare(panel);
		panel.add(comp, c);
	}

	/** A cell in the current row. */
	public static void addComponent(Container panel, JComponent comp, Insets insets) {
		add(panel, comp, c(1, 0, 0, GridBagConstraints.NONE, insets));
	}

	/** A cell spanning the given number of columns in the current row. */
	public static void addComponent(Container panel, JComponent comp, Insets insets, int width) {
		add(panel, comp, c(width, 0, 0, GridBagConstraints.NONE, insets));
	}

	/** The cell that ends the current row. */
	public static void addLastInRowComponent(Container panel, JComponent comp, Insets insets) {
		// weightx 1 lets this cell take the spare width.
		add(panel, comp, c(GridBagConstraints.REMAINDER, 1, 0, GridBagConstraints.HORIZONTAL, insets));
	}

	public static void addLastInRowComponent(Container panel, JComponent comp, Insets insets, int anchorFill) {
		// As the three-argument form, but the component keeps its preferred width.
		GridBagConstraints c = c(GridBagConstraints.REMAINDER, 1, 0, GridBagConstraints.NONE, insets);
		add(panel, comp, c);
	}

	/** A row holding only the component, stretched across. */
	public static void addPanel(Container panel, JComponent comp) {
		add(panel, comp, c(GridBagConstraints.REMAINDER, 1, 0, GridBagConstraints.HORIZONTAL, ROW));
	}

	/** A row holding the component, taking the free height too. */
	public static void addPanelStretched(Container panel, JComponent comp) {
		add(panel, comp, c(GridBagConstraints.REMAINDER, 1, 1, GridBagConstraints.BOTH, ROW));
	}

	public static void addCheckBox(Container panel, JComponent box) {
		// The check box ends its row at its preferred size.
		add(panel, box, c(GridBagConstraints.REMAINDER, 1, 0, GridBagConstraints.NONE, ROW));
	}

	/** A row of a label and its field. */
	public static void addLabelTextField(Container panel, JComponent label, JComponent field) {
		add(panel, label, c(1, 0, 0, GridBagConstraints.NONE, ROW));
		add(panel, field, c(GridBagConstraints.REMAINDER, 1, 0, GridBagConstraints.HORIZONTAL, ROW));
	}

	/** A label over a list, with an optional column of buttons on the list's right. */
	public static void addLabelListAndButtons(Container panel, JComponent label, JComponent list, JComponent[] buttons) {
		add(panel, label, c(GridBagConstraints.REMAINDER, 1, 0, GridBagConstraints.NONE, ROW));
		// With no buttons the list spans the whole row.
		if (buttons == null || buttons.length == 0) {
			add(panel, list, c(GridBagConstraints.REMAINDER, 1, 1, GridBagConstraints.BOTH, ROW));
			return;
		}
		// The list takes the spare width and height; the button column at its right has no weight.
		add(panel, list, c(1, 1, 1, GridBagConstraints.BOTH, ROW));
		JPanel column = new JPanel(new GridBagLayout());
		addButtons(column, buttons);
		add(panel, column, c(GridBagConstraints.REMAINDER, 0, 0, GridBagConstraints.NONE, ROW));
	}

	/** The buttons one under the other. */
	public static void addButtons(Container panel, JComponent[] buttons) {
		for (JComponent b : buttons) {
			// Horizontal fill in one column makes every button as wide as the widest.
			add(panel, b, c(GridBagConstraints.REMAINDER, 0, 0, GridBagConstraints.HORIZONTAL, ROW));
		}
	}

	/** Two rows: the first component over the second. */
	public static void addTwoRows(Container panel, JComponent first, JComponent second) {
		addTwoOrMoreRows(panel, new JComponent[] { first, second });
	}

	public static void addTwoOrMoreRows(Container panel, JComponent[] rows) {
		for (JComponent row : rows) {
			addPanel(panel, row);
		}
	}

	/** @return The components side by side in a panel laid out as a horizontal box. */
	public static JPanel createHorizontalBox(JComponent[] components) {
		JPanel box = new JPanel();
		box.setLayout(new BoxLayout(box, BoxLayout.X_AXIS));
		// A 5 px strut goes between neighbours, none at the ends. An empty array gives an empty
		// panel.
		for (int i = 0; i < components.length; i++) {
			if (i > 0) {
				box.add(Box.createHorizontalStrut(5));
			}
			box.add(components[i]);
		}
		return box;
	}

	/** Takes up the height left below the rows. */
	public static void addGapAtBottom(Container panel) {
		// weighty 1 soaks up the free height so the rows above stay at the top. It shares that
		// height with any other stretched row.
		add(panel, Box.createGlue(), c(GridBagConstraints.REMAINDER, 1, 1, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0)));
	}

	public static void addGapBetweenRows(Container panel) {
		// An 8 px strut on its own row, added to the insets of the neighbouring rows.
		add(panel, Box.createVerticalStrut(8), c(GridBagConstraints.REMAINDER, 0, 0, GridBagConstraints.NONE, new Insets(0, 0, 0, 0)));
	}

	public static void addGapOnTop(Container panel) {
		addGapBetweenRows(panel);
	}
}
