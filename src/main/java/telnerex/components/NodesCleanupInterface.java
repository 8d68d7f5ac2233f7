package telnerex.components;

/**
 * Lets go of the tree nodes it holds when its window closes.
 */
public interface NodesCleanupInterface {
	/**
	 * Called when the window closes.
	 */
	void nodeCleanup();
}
