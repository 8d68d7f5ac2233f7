/*
 * Builds the summary page of an array node. init collects name/value properties: first the
 * parent's column names paired with the node's values, then whatever the subclass hook
 * addProperties appends. It hands them to an ArrayFeature, whose properties panel becomes the page
 * body. The feature is the node's own if the node creates an ArrayFeature, otherwise an anonymous
 * one whose UI is this panel. notSupported replaces the content with a message.
 */
package telnerex.features.filerManagement;

import telnerex.cte.component.dock.Feature;
import telnerex.msgs.EVGui.DataType;
import telnerex.msgs.EVGui.Property;
import telnerex.treenode.ArrayAbstractFeatureNode;
import telnerex.treenode.ArrayFeatureNode;
import telnerex.treenode.ArrayNode;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Summary of an array management node: a title and the node's properties (the columns its parent
 * lists, then those the subclass adds), shown through the node's ArrayFeature.
 */
public class ArrayNodeSummaryPanel extends JPanel {
	protected final ArrayFeatureNode node;

	public ArrayNodeSummaryPanel(ArrayFeatureNode node) {
		super(new BorderLayout());
		this.node = node;
		setBackground(Color.white);
	}

	/**
	 * Clearing first lets init run again on the same panel without duplicating the title or rows.
	 */
	public Component init() {
		removeAll();
		// An ArrayNode title reads "header: node"; any other node shows only its text.
		JLabel title = new JLabel(node instanceof ArrayNode ? ((ArrayNode) node).getHeaderTitle() + ": " + node : node.toString());
		title.setFont(title.getFont().deriveFont(Font.BOLD));
		title.setBorder(BorderFactory.createEmptyBorder(5, 5, 10, 5));
		add(title, BorderLayout.NORTH);

		List<Property> list = new ArrayList<Property>();
		Vector names = node.getParentNode() == null ? new Vector() : node.getParentNode().getColumnNames();
		Vector values = node.getProperties();
		// Pairs stop at the shorter vector, so 5 column names and 3 values give 3 properties; a
		// node without a parent contributes none.
		for (int i = 0; i < names.size() && i < values.size(); i++)
			addProperty(list, String.valueOf(names.get(i)), values.get(i));
		addProperties(list);

		ArrayFeature feature = null;
		if (node instanceof ArrayAbstractFeatureNode) {
			Feature f = ((ArrayAbstractFeatureNode) node).createFeature();
			if (f instanceof ArrayFeature)
				feature = (ArrayFeature) f;
		}
		if (feature == null) {
			// Fallback used when the node makes no ArrayFeature, so the collected properties still
			// get a panel to show in.
			feature = new ArrayFeature(Feature.FeatureType.COMMCELL_SUMMARY, node.toString(), node.getTreeIcon(), node) {
				public Component createFeatureUI() {
					return ArrayNodeSummaryPanel.this;
				}
			};
		}
		ArrayFeatureNode.addPropertiesToFeature(list, feature);
		add(feature.getPropertiesPanel(), BorderLayout.CENTER);
		revalidate();
		return this;
	}

	/** The properties the subclass shows besides the node's columns. */
	protected void addProperties(List<Property> list) {
	}

	protected static void addProperty(List<Property> list, String name, Object value) {
		Property property = new Property();
		property.setName(name);
		property.setType(DataType.String);
		// Every value is stored as a String-typed property, with null shown as "".
		property.setValue(value == null ? "" : String.valueOf(value));
		list.add(property);
	}

	/** The node's array type has no summary. */
	public void notSupported() {
		removeAll();
		JLabel label = new JLabel(FilerManagementStringBank.AdvancedReportingNotSupported.getI18n(), SwingConstants.CENTER);
		add(label, BorderLayout.NORTH);
		revalidate();
	}
}
