/*
 * Asks for a favorite name for a tree node, prefilled with the node's text, and shows the node's
 * tree path beside it. The path string is computed once when the dialog opens and is the value
 * stored. On OK an empty name is refused, a taken name is replaced only after the user agrees, and
 * the pair goes into the shared Favorites store before the superclass's OK handling.
 */
package telnerex.components.favorite;

import java.awt.event.ActionEvent;
import java.text.MessageFormat;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.tree.TreePath;

import telnerex.components.ComponentsStringBank;
import telnerex.components.TreeUtils;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.dialog.PropertyDialog2;
import telnerex.treenode.CommNetTreeNode;

/**
 * Adds a node of the CommCell tree to the user's favorites under a name (its own name at first).
 */
public class AddToFavoritesDialog extends PropertyDialog2 {

	private static final long serialVersionUID = 1L;

	private final CommNetTreeNode node;

	private final JTextField name = new JTextField(30);

	private final String path;

	public AddToFavoritesDialog(CommNetTreeNode node) {
		super(node, Utilities.getActiveWindow(), ComponentsStringBank.Add_To_Favorites.getI18n(), true);
		this.node = node;
		// Computed once here; OK stores this string, not a freshly read one.
		this.path = TreeUtils.getStringPath(new TreePath(node.getPath()));
		name.setText(node.toString());
		JPanel p = getCenterPanel();
		p.setLayout(new java.awt.GridBagLayout());
		LayoutUtils.addRow(p, new JSLabel(ComponentsStringBank.Favorite_Name.getI18n()), name, true);
		LayoutUtils.addRow(p, new JSLabel(ComponentsStringBank.Favorite_Path.getI18n()), new JSLabel(path), true);
		LayoutUtils.fillRemaining(p);
		pack();
		setLocationRelativeTo(getOwner());
	}

	public CommNetTreeNode getNode() {
		return node;
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		// Trimmed, so a name of only spaces counts as empty and stored names carry no outer
		// spaces.
		String n = name.getText().trim();
		if (n.isEmpty()) {
			Utilities.showErrorMessage(this, ComponentsStringBank.Enter_Favorite_Name.getI18n());
			name.requestFocusInWindow();
			return;
		}
		// Names are case-sensitive keys, so "Home" and "home" do not clash; answering No or
		// closing the question keeps the dialog open for another name.
		if (Favorites.instance().contains(n) && JOptionPane.showConfirmDialog(this,
				MessageFormat.format(ComponentsStringBank.Replace_Favorite.getI18n(), n), getTitle(),
				JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
			return;
		}
		// The store rewrites its file on every put.
		Favorites.instance().put(n, path);
		super.okButtonActionPerformed(e);
	}
}
