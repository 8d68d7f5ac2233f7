/*
 * Holds three public ids and a name, and compares all four, the name null-safely.
 */
package telnerex.net;

import java.io.Serializable;

/**
 * Three ids with a name (for SAN volumes: a path with its ids and flags).
 */
public class IdIdIdNameItem implements Serializable {

	private static final long serialVersionUID = 1L;

	public int id1;

	public int id2;

	public int id3;

	public String string;

	public IdIdIdNameItem() {
	}

	public IdIdIdNameItem(int id1, int id2, int id3, String string) {
		this.id1 = id1;
		this.id2 = id2;
		this.id3 = id3;
		this.string = string;
	}

	public int getFirstId() {
		return id1;
	}

	public int getSecondId() {
		return id2;
	}

	public int getThirdId() {
		return id3;
	}

	public String getName() {
		return string;
	}

	@Override
	public String toString() {
		// A null name shows as an empty string.
		return string == null ? "" : string;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof IdIdIdNameItem))
			return false;
		IdIdIdNameItem other = (IdIdIdNameItem) obj;
		// Two null names count as equal.
		return id1 == other.id1 && id2 == other.id2 && id3 == other.id3
				&& (string == null ? other.string == null : string.equals(other.string));
	}

	@Override
	public int hashCode() {
		// Hashing on id1 alone agrees with equals, since equal items always share id1.
		return id1;
	}
}
