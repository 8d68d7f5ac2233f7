package telnerex.cte.component.dock;

/**
 * The context of one CommCell connection. Per-CommCell singletons are keyed by the context
 * object itself, so two contexts are equal only when they are the same object.
 */
public interface IContext {
	/**
	 * The id names the CommCell, but contexts still compare by object, not by id.
	 */
	int getCommCellId();
}
