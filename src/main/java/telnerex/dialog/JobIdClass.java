package telnerex.dialog;

import telnerex.cte.component.table.decorator.SortableValue;

/**
 * An id cell of the event tables: shows its text (blank for no job) and sorts by the number.
 */
public class JobIdClass implements Comparable<JobIdClass>, SortableValue<JobIdClass> {
	private final Long id;
	private final String text;

	public JobIdClass(Long id, String text) {
		// A null id is stored as 0, so compareTo, equals and hashCode never dereference null;
		// every cell without a job sorts as 0 and equals the others.
		this.id = id == null ? Long.valueOf(0) : id;
		this.text = text;
	}

	public Long getId() {
		return id;
	}

	public int compareTo(JobIdClass other) {
		return id.compareTo(other.id);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof JobIdClass && ((JobIdClass) o).id.equals(id);
	}

	@Override
	public int hashCode() {
		return id.hashCode();
	}

	@Override
	public String toString() {
		return text;
	}
}
