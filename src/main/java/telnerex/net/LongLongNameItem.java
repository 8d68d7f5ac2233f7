/*
 * Holds two 64-bit ids and a name, fixed at construction, and shows only the name as its text.
 */
package telnerex.net;

import java.io.Serializable;

/**
 * Two 64-bit ids with a name.
 */
public class LongLongNameItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private long id1;

	private long id2;

	private String name;

	public LongLongNameItem(long id1, long id2, String name) {
		this.id1 = id1;
		this.id2 = id2;
		this.name = name;
	}

	public long getFirstId() {
		return id1;
	}

	public long getSecondId() {
		return id2;
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		// A null name shows as an empty string.
		return name == null ? "" : name;
	}
}
