package telnerex.newreports.util;

import telnerex.treenode.CommNetTreeNode;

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

	public ReportSummaryPanel(CommNetTreeNode node) {
		super(new GridBagLayout());
		this.node = node;
		setBorder(BorderFactory.createTitledBorder(node.toString()));
		refresh();
	}

	/** Shows the node's current properties. */
	public void refresh() {
		removeAll();
		Vector names = node.getColumnNames();
		Vector values = node.getProperties();
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.insets = new Insets(3, 10, 3, 10);
		gbc.anchor = GridBagConstraints.WEST;
		for (int i = 0; i < names.size() && i < values.size(); i++) {
			gbc.gridy = i;
			gbc.gridx = 0;
			gbc.weightx = 0;
			add(new JLabel(String.valueOf(names.get(i))), gbc);
			gbc.gridx = 1;
			gbc.weightx = 1;
			add(new JLabel(String.valueOf(values.get(i))), gbc);
		}
		gbc.gridy = names.size();
		gbc.weighty = 1;
		add(new JLabel(), gbc);
		revalidate();
	}

}
