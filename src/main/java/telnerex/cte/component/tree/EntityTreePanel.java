package telnerex.cte.component.tree;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * An entity tree in a scroll pane with its search bar below.
 */
public class EntityTreePanel extends JPanel {
	private static final long serialVersionUID = 1L;

	private final EntityTree tree;

	public EntityTreePanel(EntityTree tree) {
		super(new BorderLayout());
		this.tree = tree;
		add(new JScrollPane(tree), BorderLayout.CENTER);
		// The tree's one search bar goes below it; getSearchBar makes it on first use.
		add(tree.getSearchBar(), BorderLayout.SOUTH);
	}

	public EntityTree getTree() {
		return tree;
	}
}
