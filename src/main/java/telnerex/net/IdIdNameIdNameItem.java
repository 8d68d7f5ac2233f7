package telnerex.net;

import java.io.Serializable;

/**
 * An application id with two id/name pairs (such as a client and one of its instances).
 */
public class IdIdNameIdNameItem implements Serializable {

	private static final long serialVersionUID = 1L;

	public int id1;

	public int id2;

	public String name1;

	public int id3;

	public String name2;

	public IdIdNameIdNameItem(int id1, int id2, String name1, int id3, String name2) {
		this.id1 = id1;
		this.id2 = id2;
		this.name1 = name1;
		this.id3 = id3;
		this.name2 = name2;
	}

	@Override
	public String toString() {
		// Shows only name1, empty when null; with no equals, items compare by identity.
		return name1 == null ? "" : name1;
	}
}
