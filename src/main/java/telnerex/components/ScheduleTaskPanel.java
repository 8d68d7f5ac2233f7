/*
 * Lets the user pick an entity in a lazily loaded tree and one of its menu operations, then runs
 * that operation on the entity. Expanding a node fills in its children first. Selecting a node
 * rebuilds the operation list from the node's popup strings. The Create action reads both
 * selections at the time it is pressed, and dispose detaches the tree's model.
 */
package telnerex.components;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import telnerex.cte.component.JSLabel;
import telnerex.cte.component.dock.IContext;
import telnerex.oldschedule.ScheduleTaskDialog;
import telnerex.tree.CommTreeCellRenderer;
import telnerex.treenode.CommNetBrowserRootNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * Creation of a scheduled task: the user picks an entity in the CommCell tree and one of its
 * operations (the entity's task menu); Create runs the operation, whose own dialog schedules it.
 */
public class ScheduleTaskPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	private final IContext context;

	private final ScheduleTaskDialog dialog;

	private final JTree tree;

	private final DefaultListModel<String> operations = new DefaultListModel<String>();

	private final JList<String> operationList = new JList<String>(operations);

	public ScheduleTaskPanel(IContext context, ScheduleTaskDialog dialog) {
		super(new BorderLayout());
		this.context = context;
		this.dialog = dialog;
		CommNetBrowserRootNode root = CommNetBrowserRootNode.instance(context);
		// With asksAllowsChildren set to true, a node counts as a leaf by getAllowsChildren, so
		// nodes not yet populated still show an expand handle.
		tree = new JTree(new DefaultTreeModel(root, true));
		tree.setCellRenderer(new CommTreeCellRenderer());
		tree.addTreeWillExpandListener(new javax.swing.event.TreeWillExpandListener() {
			public void treeWillExpand(javax.swing.event.TreeExpansionEvent e) {
				Object n = e.getPath().getLastPathComponent();
				if (n instanceof CommNetTreeNode) {
					((CommNetTreeNode) n).populate();
					((DefaultTreeModel) tree.getModel()).nodeStructureChanged((TreeNode) n);
				}
			}

			public void treeWillCollapse(javax.swing.event.TreeExpansionEvent e) {
			}
		});
		// Every selection change clears and refills the list, so any operation chosen earlier is
		// dropped.
		tree.addTreeSelectionListener(e -> showOperations());
		operationList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		JPanel left = new JPanel(new BorderLayout(0, 3));
		left.add(new JSLabel(ComponentsStringBank.Entity_Label.getI18n()), BorderLayout.NORTH);
		left.add(new JScrollPane(tree), BorderLayout.CENTER);
		JPanel right = new JPanel(new BorderLayout(0, 3));
		right.add(new JSLabel(ComponentsStringBank.Operations_Label.getI18n()), BorderLayout.NORTH);
		right.add(new JScrollPane(operationList), BorderLayout.CENTER);
		JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, left, right);
		split.setDividerLocation(260);
		split.setPreferredSize(new Dimension(560, 360));
		add(split, BorderLayout.CENTER);
	}

	public IContext getContext() {
		return context;
	}

	public ScheduleTaskDialog getDialog() {
		return dialog;
	}

	private CommNetTreeNode selectedNode() {
		TreePath p = tree.getSelectionPath();
		// Gives null when nothing is selected or the selected component is not a CommNetTreeNode.
		return p != null && p.getLastPathComponent() instanceof CommNetTreeNode ? (CommNetTreeNode) p.getLastPathComponent() : null;
	}

	private void showOperations() {
		operations.clear();
		CommNetTreeNode node = selectedNode();
		// A node with no popup strings leaves the list empty.
		if (node == null || node.getPopupStrings() == null) {
			return;
		}
		// Holds the strings already added, so a repeated entry is listed once.
		Vector<String> seen = new Vector<String>();
		for (String s : node.getPopupStrings()) {
			// Skips null or empty entries, entries starting with '*', ending in "->" or equal to
			// "<-", and repeats. For example ["Backup", "*x", "All Tasks->", "Backup"] lists only
			// "Backup".
			if (s == null || s.isEmpty() || s.charAt(0) == '*' || s.endsWith("->") || s.equals("<-") || seen.contains(s)) {
				continue;
			}
			seen.add(s);
			operations.addElement(s);
		}
	}

	/** Runs the chosen operation of the chosen entity. */
	public void okButtonActionPerformed() {
		CommNetTreeNode node = selectedNode();
		String op = operationList.getSelectedValue();
		// Both an entity and an operation are required; otherwise an error shows and nothing runs.
		if (node == null || op == null) {
			Utilities.showErrorMessage(this, ComponentsStringBank.Select_Node_And_Operation.getI18n());
			return;
		}
		node.menuAction(op);
	}

	/** Lets go of the tree. */
	public void dispose() {
		// After this the tree has no model, so selectedNode returns null and Create only shows the
		// error.
		tree.setModel(null);
		operations.clear();
	}
}
