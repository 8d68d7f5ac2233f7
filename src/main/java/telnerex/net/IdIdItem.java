package telnerex.net;

import java.io.Serializable;

/**
 * A pair of ids (or of values, such as a time range) as one protocol item carries them.
 */
public class IdIdItem implements Serializable {

	private static final long serialVersionUID = 1L;

	public int id1;

	public int id2;

	public IdIdItem() {
	}

	public IdIdItem(int id1, int id2) {
		this.id1 = id1;
		this.id2 = id2;
	}

	public int getFirstId() {
		return id1;
	}

	/**
	 * Changing an id changes equals and hashCode, so an item kept in a hash set or as a map key is
	 * lost there.
	 */
	public void setFirstId(int id1) {
		this.id1 = id1;
	}

	public int getSecondId() {
		return id2;
	}

	public void setSecondId(int id2) {
		this.id2 = id2;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof IdIdItem))
			return false;
		return id1 == ((IdIdItem) obj).id1 && id2 == ((IdIdItem) obj).id2;
	}

	@Override
	public int hashCode() {
		// Example: 1, 2 gives 33.
		return 31 * id1 + id2;
	}

	@Override
	public String toString() {
		return id1 + ", " + id2;
	}
}
