package telnerex.features.filerManagement;

import telnerex.cte.component.dock.AbstractFeature;
import telnerex.newreports.chart.QuickReportRow;
import telnerex.reports.util.DataColumn;
import telnerex.treenode.ArrayFeatureNode;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The summary document of an array management node: its UI is the node's summary panel, which
 * shows the properties panel that addPropertiesPanel lays out and updateProperties fills.
 */
public abstract class ArrayFeature extends AbstractFeature {
	private final ArrayFeatureNode node;
	private final JPanel propertiesPanel = new JPanel(new GridBagLayout());
	/**
	 * Both arrays stay empty until addPropertiesPanel, so an earlier updateProperties changes
	 * nothing.
	 */
	private DataColumn[] columns = new DataColumn[0];
	private JLabel[] values = new JLabel[0];

	public ArrayFeature(FeatureType type, String name, Icon icon, ArrayFeatureNode node) {
		super(type, name, icon);
		this.node = node;
		propertiesPanel.setBackground(Color.white);
	}

	public ArrayFeatureNode getNode() {
		return node;
	}

	/** One name/value row per column; the values stay empty until updateProperties. */
	public void addPropertiesPanel(DataColumn[] columns) {
		this.columns = columns;
		// values[i] belongs to columns[i]. updateProperties relies on both arrays having the same
		// length and order.
		values = new JLabel[columns.length];
		// Rows from an earlier call are dropped, so calling this again replaces the rows instead
		// of appending to them.
		propertiesPanel.removeAll();
		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(2, 5, 2, 10);
		for (int i = 0; i < columns.length; i++) {
			c.gridy = i;
			c.gridx = 0;
			// The name column gets weight 0 and the value column weight 1, so any extra width goes
			// to the values.
			c.weightx = 0;
			propertiesPanel.add(new JLabel(columns[i].getDisplayName() + ":"), c);
			c.gridx = 1;
			c.weightx = 1;
			values[i] = new JLabel();
			propertiesPanel.add(values[i], c);
		}
		propertiesPanel.revalidate();
	}

	/** Shows the row's value of each column. */
	public void updateProperties(QuickReportRow row) {
		for (int i = 0; i < columns.length; i++) {
			// The row's values must follow the column order, with at least one value per column.
			Object value = row.getValueForColumn(i);
			// A null value shows as empty text, not as "null".
			values[i].setText(value == null ? "" : String.valueOf(value));
		}
		propertiesPanel.repaint();
	}

	public JPanel getPropertiesPanel() {
		return propertiesPanel;
	}

	public void refresh() {
		node.refresh(null);
	}
}
