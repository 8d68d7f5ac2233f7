package telnerex.cte.component.table.decorator;

/**
 * Marks a table cell value that the sorting decorators order by its own comparison rather than
 * by its text.
 */
public interface SortableValue<T> {
}
