package telnerex.cte.component.explorer;

/**
 * A node that reloads its children, or the given child, when told.
 */
public interface Refreshable {
	/**
	 * The child is typed Object, so implementations must check what they receive.
	 */
	void refresh(Object child);
}
