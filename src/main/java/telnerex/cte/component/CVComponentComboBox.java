package telnerex.cte.component;

import telnerex.cte.component.tree.CommNetBrowseBaseNode;
import telnerex.cte.component.tree.EntityTree;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JScrollPane;

/**
 * A combo box whose drop-down is a check box tree; the combo shows the names of the checked
 * nodes.
 */
public class CVComponentComboBox extends JComponentComboBox {
	private static final long serialVersionUID = 1L;

	private final EntityTree tree;

	public CVComponentComboBox(EntityTree tree) {
		this.tree = tree;
		// The combo is editable so that setSelectedItem can show text that is not in its model; a
		// non-editable JComboBox ignores such items.
		setEditable(true);
		// The editor is disabled, so the text cannot be typed, only changed through the tree.
		getEditor().getEditorComponent().setEnabled(false);
		setPopupComponent(new JScrollPane(tree));
		// The text is recomputed whenever a check in the tree changes.
		tree.getSelectionValueModel().addValueChangeListener(e -> computeTreeState());
		computeTreeState();
	}

	/** @return The tree of the drop-down. */
	public EntityTree getPopupEditor() {
		return tree;
	}

	/** @return The tree of the drop-down, where the choice is edited. */
	public Component getEditorComponent() {
		return tree;
	}

	/**
	 * Shows the names of the checked nodes (whole checked branches by their top node) as the
	 * combo's selected item and returns that text.
	 */
	public String computeTreeState() {
		List<String> names = new ArrayList<String>();
		collect((CommNetBrowseBaseNode) tree.getModel().getRoot(), names);
		// An empty string when nothing is checked.
		String text = String.join(", ", names);
		setSelectedItem(text);
		return text;
	}

	private void collect(CommNetBrowseBaseNode node, List<String> names) {
		// A fully checked node stands for its whole branch, so its children are not listed. The
		// root is never named. Example: A fully checked and B partly checked, with only B1 under
		// it checked, gives "A, B1".
		if (node.getTriState() == CommNetBrowseBaseNode.TRISTATE_FULL && node.getParent() != null) {
			names.add(node.toString());
			return;
		}
		Enumeration e = node.children();
		while (e.hasMoreElements()) {
			Object c = e.nextElement();
			// Children of other types are skipped along with everything beneath them.
			if (c instanceof CommNetBrowseBaseNode) {
				collect((CommNetBrowseBaseNode) c, names);
			}
		}
	}

	/** Shows the tree's checked nodes again (after the tree was changed from outside). */
	public void setTreeSelection() {
		tree.repaint();
		computeTreeState();
	}
}
