package telnerex.cte.component.tree;

/**
 * A node that can show only its selected children; told when a child's selection changed.
 */
public interface UnselectedChildrenHidable {
	void resetSelectedIndex();
}
