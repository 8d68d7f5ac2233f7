package telnerex.newreports.util;

import telnerex.cte.util.Logger;
import telnerex.treenode.CommNetTreeNode;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The summary page of a tree node: its properties, one labelled row per column of the node.
 */
public class ReportSummaryPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	protected final CommNetTreeNode node;

	/** The summary the server sent for the node (a message bean), or null. */
	private final Object summary;

	public ReportSummaryPanel(CommNetTreeNode node) {
		this(node, null);
	}

	public ReportSummaryPanel(CommNetTreeNode node, Object summary) {
		super(new GridBagLayout());
		this.node = node;
		this.summary = summary;
		setBorder(BorderFactory.createTitledBorder(node.toString()));
		// Runs last because it reads node and summary.
		refresh();
	}

	/**
	 * Shows the node's current properties under the columns of its parent's table (the node's
	 * row there), then the properties of the summary that are set.
	 */
	public void refresh() {
		// Drops the earlier rows so that refreshing again does not add them twice.
		removeAll();
		// The node's properties are its row in the parent's table, so the names come from the
		// parent; a node without a CommNetTreeNode parent uses its own columns.
		Vector names = node.getParent() instanceof CommNetTreeNode ? ((CommNetTreeNode) node.getParent()).getColumnNames() : node.getColumnNames();
		Vector values = node.getProperties();
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.insets = new Insets(3, 10, 3, 10);
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridy = 0;
		// Stops at the shorter list, so extra names or extra values are not shown.
		for (int i = 0; i < names.size() && i < values.size(); i++)
			addRow(String.valueOf(names.get(i)), values.get(i), gbc);
		try {
			// Object.class as the stop class leaves out getClass.
			if (summary != null)
				for (PropertyDescriptor property : Introspector.getBeanInfo(summary.getClass(), Object.class).getPropertyDescriptors())
					if (property.getReadMethod() != null && property.getReadMethod().getParameterCount() == 0) {
						String name = property.getName().replaceAll("([A-Z])", " $1").toLowerCase(); // hostName: Host name
						addRow(Character.toUpperCase(name.charAt(0)) + name.substring(1), property.getReadMethod().invoke(summary), gbc);
					}
		} catch (Exception e) {
			// A failing introspection or getter ends the summary rows; rows already added stay.
			Logger.instance().println(e);
		}
		// An empty label taking all the vertical weight keeps the rows at the top.
		gbc.weighty = 1;
		add(new JLabel(), gbc);
		revalidate();
	}

	/** A row of a name and its value; a value not set is left out. */
	private void addRow(String name, Object value, GridBagConstraints gbc) {
		if (value == null)
			return;
		gbc.gridx = 0;
		gbc.weightx = 0;
		add(new JLabel(name), gbc);
		gbc.gridx = 1;
		gbc.weightx = 1;
		add(new JLabel(String.valueOf(value)), gbc);
		// Only a shown row moves to the next grid row, so a skipped value leaves no gap.
		gbc.gridy++;
	}

}
