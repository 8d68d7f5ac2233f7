package telnerex.cte.component.tree;

/**
 * A node that can show only its selected children; told when a child's selection changed.
 */
public interface UnselectedChildrenHidable {

	/** Forgets which children are selected (they are counted again when next asked). */
	void resetSelectedIndex();

	/** @return The selected child of that index among the selected children. */
	Object getSelectedChildAt(int index);

	/**
	 * The number of children counted as selected.
	 */
	int getSelectedChildCount();

	/** @return The index of the child among the selected children, -1 when it is not one. */
	int getIndexOfSelectedChild(Object child);
}
