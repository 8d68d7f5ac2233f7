package telnerex.features.summary;

import telnerex.treenode.CommNetTreeNode;

import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.tree.TreeNode;

/**
 * Title bar of a node's summary: the path of the node from the top of the tree, the node's own
 * name with its icon last.
 */
public class NodePathUI extends JPanel {

	public NodePathUI(CommNetTreeNode node) {
		super(new FlowLayout(FlowLayout.LEFT, 2, 2));
		// The path starts at the root and ends at this node. A separator goes before every label
		// but the first, for example A > B > C.
		TreeNode[] path = node.getPath();
		for (int i = 0; i < path.length; i++) {
			if (i > 0)
				add(new JLabel(">"));
			JLabel label = new JLabel(path[i].toString());
			// Nodes of other types get no icon.
			if (path[i] instanceof CommNetTreeNode)
				label.setIcon(((CommNetTreeNode) path[i]).getTreeIcon());
			add(label);
		}
	}
}
