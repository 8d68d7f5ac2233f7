/*
 * Searches the rows of the tree that fired the action for the last searched text, ignoring case,
 * and selects and scrolls to the first match. The search steps one way from the lead selection and
 * wraps around the ends. The text is static, so all instances share it until resetSearch clears
 * it. Holding Ctrl asks for the text again.
 */
package telnerex.cte.component.search;

import telnerex.cte.CteStringBank;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

/**
 * Finds the next (or previous) row of a tree whose text contains the searched text, asking for
 * the text the first time.
 */
public class TreeFindAction extends AbstractAction {
	private static final long serialVersionUID = 1L;

	private static String lastSearch;
	private final boolean forward;

	public TreeFindAction(boolean forward) {
		super(CteStringBank.Find.getI18n());
		this.forward = forward;
	}

	public void actionPerformed(ActionEvent e) {
		if (!(e.getSource() instanceof JTree)) {
			return;
		}
		JTree tree = (JTree) e.getSource();
		if (lastSearch == null || (e.getModifiers() & ActionEvent.CTRL_MASK) != 0) {
			String s = JOptionPane.showInputDialog(tree, CteStringBank.Find.getI18n(), lastSearch);
			if (s == null || s.isEmpty()) {
				return;
			}
			lastSearch = s;
		}
		int rows = tree.getRowCount();
		int start = tree.getLeadSelectionRow();
		for (int k = 1; k <= rows; k++) {
			// The double modulo wraps both ways. With 5 rows, start 0 and a backward step, (-1 % 5
			// + 5) % 5 gives row 4, and the start row itself is tried last.
			int r = ((start + (forward ? k : -k)) % rows + rows) % rows;
			TreePath path = tree.getPathForRow(r);
			if (String.valueOf(path.getLastPathComponent()).toLowerCase().contains(lastSearch.toLowerCase())) {
				tree.setSelectionPath(path);
				tree.scrollPathToVisible(path);
				return;
			}
		}
	}

	/** Forgets the searched text, so the next find asks again. */
	public static void resetSearch() {
		lastSearch = null;
	}
}
