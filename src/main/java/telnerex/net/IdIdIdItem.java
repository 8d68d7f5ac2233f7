/*
 * Compares and hashes three ids, and the fourth only when hasFourthId is set, so that equals and
 * hashCode agree.
 */
package telnerex.net;

import java.io.Serializable;

/**
 * Three ids as one protocol item carries them; an operation window interval also keeps a fourth
 * value (its duplex flag), which then takes part in equality.
 */
public class IdIdIdItem implements Serializable {

	private static final long serialVersionUID = 1L;

	public int id1;

	public int id2;

	public int id3;

	public int id4;

	/**
	 * Set only by the five-argument constructor; the other constructors leave it false and id4
	 * zero.
	 */
	private boolean hasFourthId;

	public IdIdIdItem() {
	}

	public IdIdIdItem(int id1, int id2, int id3) {
		this.id1 = id1;
		this.id2 = id2;
		this.id3 = id3;
	}

	public IdIdIdItem(int id1, int id2, int id3, int id4, boolean hasFourthId) {
		this(id1, id2, id3);
		this.id4 = id4;
		this.hasFourthId = hasFourthId;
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

	public int getFourthId() {
		return id4;
	}

	public boolean hasFourthId() {
		return hasFourthId;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof IdIdIdItem))
			return false;
		IdIdIdItem other = (IdIdIdItem) obj;
		// Items differ if one has a fourth id and the other does not; when neither has one, id4 is
		// ignored, so (1,2,3,7,false) equals (1,2,3,9,false).
		return id1 == other.id1 && id2 == other.id2 && id3 == other.id3 && hasFourthId == other.hasFourthId
				&& (!hasFourthId || id4 == other.id4);
	}

	@Override
	public int hashCode() {
		// (1,2,3) hashes to 31*(31*(31*1+2)+3) = 31806; with a fourth id of 7 set, it hashes to
		// 31813.
		return 31 * (31 * (31 * id1 + id2) + id3) + (hasFourthId ? id4 : 0);
	}

	@Override
	public String toString() {
		return id1 + ", " + id2 + ", " + id3 + (hasFourthId ? ", " + id4 : "");
	}
}
