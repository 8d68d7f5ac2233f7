package telnerex.tree;

/**
 * The renderer of the console's CommCell trees: each node with its own icon.
 */
public class CommTreeCellRenderer extends telnerex.cte.component.tree.CommTreeCellRenderer {
	/**
	 * Fixed serial version; this subclass adds no state of its own.
	 */
	private static final long serialVersionUID = 1L;
}
