/*
 * Shows a dialog that lets the user pick a variable name from a tree whose root is hidden. The
 * tree holds a System group of four fixed names and, only for a non-empty parameter list, an
 * Inputs group with each parameter's input name. A double-click on a leaf or the OK button records
 * the selected leaf. Callers read that leaf through getSelectedNode; group nodes are never
 * recorded.
 */
package telnerex.controlpanel.customquery;

import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.tree.TreeUtils;
import telnerex.dialog.PropertyDialog2;
import telnerex.msgs.App.XMLSchema;
import telnerex.sys.image.ImageManager;
import telnerex.workflow.WorkflowStringBank;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.ScrollPaneConstants;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;

public class VariableSelectorDialog extends PropertyDialog2 {

	protected DefaultTreeModel treeModel;
	protected JTree tree;
	private DefaultMutableTreeNode rootNode;
	private DefaultMutableTreeNode selectedNode;

	/**
	 * The group nodes are compared by identity in the click and OK handlers to tell groups from
	 * leaves.
	 */
	DefaultMutableTreeNode systemsNode = new DefaultMutableTreeNode(
			WorkflowStringBank.System.getI18n());
	DefaultMutableTreeNode inputsNode = new DefaultMutableTreeNode(
			WorkflowStringBank.Inputs.getI18n());

	public VariableSelectorDialog(IContext context, JDialog parent,
			Enum<?> title, boolean modal, List<XMLSchema> queryParamsList) {
		super(context, parent, title, modal);
		rootNode = new DefaultMutableTreeNode("Root");

		addSystemVariables();
		// With an empty list the Inputs group is left out entirely; a null list would throw here.
		if (!queryParamsList.isEmpty()) {
			addInputVariables(queryParamsList);
		}
		treeModel = new DefaultTreeModel(rootNode);
		tree = new JTree(treeModel);
		// With the root hidden, both groups show as top-level rows, and expanding everything makes
		// every variable visible at once.
		tree.setRootVisible(false);
		TreeUtils.expandAll(tree);
		tree.setCellRenderer(new DefaultTreeCellRenderer() {
			@Override
			public Component getTreeCellRendererComponent(JTree tree,
					Object value, boolean sel, boolean expanded, boolean leaf,
					int row, boolean hasFocus) {
				DefaultTreeCellRenderer renderer = (DefaultTreeCellRenderer) super
						.getTreeCellRendererComponent(tree, value, sel,
								expanded, leaf, row, hasFocus);
				// Every row, group rows included, gets the same leaf icon.
				renderer.setIcon(ImageManager.getInstance().getIcon(
						"jgraphx/leaf.gif"));
				return renderer;
			}
		});

		tree.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// A double-click on a leaf acts like the OK button by setting actionCommand to the
				// OK button's command before running the OK handler; double-clicks on groups or
				// with no selection are ignored.
				if (e.getClickCount() > 1) {
					if (tree.getSelectionPath() == null
							|| (tree.getSelectionPath()).getLastPathComponent() == systemsNode
							|| (tree.getSelectionPath())
									.getLastPathComponent() == inputsNode) {
						return;
					}
					actionCommand = okButton.getActionCommand();
					okButtonActionPerformed(null);
				}
			}
		});

		JPanel centerPanel = getCenterPanel();
		centerPanel.setLayout(new BorderLayout());
		JScrollPane treePanel = new JScrollPane(tree,
				ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		centerPanel.add(treePanel);
		setSize(new Dimension(400, 400));
		this.setLocationRelativeTo(parent);
	}

	private void addSystemVariables() {
		systemsNode.add(new DefaultMutableTreeNode("userId"));
		systemsNode.add(new DefaultMutableTreeNode("userName "));
		systemsNode.add(new DefaultMutableTreeNode("localeId"));
		systemsNode.add(new DefaultMutableTreeNode("lastRunTime"));
		rootNode.add(systemsNode);
	}

	private void addInputVariables(List<XMLSchema> queryParamsList) {
		Iterator<XMLSchema> iter = queryParamsList.iterator();
		while (iter.hasNext()) {
			XMLSchema queryParams = iter.next();
			inputsNode.add(new DefaultMutableTreeNode(queryParams
					.getInputName()));
		}
		rootNode.add(inputsNode);
	}

	@Override
	public void okButtonActionPerformed(ActionEvent evt) {

		// With no selection or a group selected, selectedNode keeps its previous value, which is
		// null in a new dialog, so the caller inserts nothing; the base OK handling runs either
		// way.
		if (tree.getSelectionPath() != null) {
			if (tree.getSelectionPath().getLastPathComponent() == systemsNode
					|| tree.getSelectionPath().getLastPathComponent() == inputsNode) {
				// do nothing since this node is a parent node
			} else {
				selectedNode = (DefaultMutableTreeNode) (tree
						.getSelectionPath().getLastPathComponent());
			}
		}
		super.okButtonActionPerformed(evt);
	}

	public DefaultMutableTreeNode getSelectedNode() {
		return selectedNode;
	}
}
