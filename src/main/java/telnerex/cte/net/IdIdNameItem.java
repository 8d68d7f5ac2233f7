/*
 * Holds two integer ids and a name. Items are equal and hashed on all three, shown by their name,
 * and saved as a separator-joined line that getObjectFromString parses back.
 */
package telnerex.cte.net;

import telnerex.cte.component.table.filter.FilterColumnType;

import java.io.Serializable;

/**
 * Two ids with a display name, as the protocol's id/id/name items carry them.
 */
public class IdIdNameItem extends FilterColumnType implements Serializable {

	private static final long serialVersionUID = 1L;

	protected int id1;

	protected int id2;

	protected String name;

	/** An empty item (no ids, an empty name), as a new schedule's time zone item is written. */
	public IdIdNameItem() {
		this.name = "";
	}

	public IdIdNameItem(int id1, int id2, String name) {
		this.id1 = id1;
		this.id2 = id2;
		this.name = name;
	}

	public int getFirstId() {
		return id1;
	}

	public void setFirstId(int id1) {
		this.id1 = id1;
	}

	public int getSecondId() {
		return id2;
	}

	public void setSecondId(int id2) {
		this.id2 = id2;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * The copy is a new item with the same ids and name, so later setters on either item leave the
	 * other unchanged.
	 */
	public IdIdNameItem copy() {
		return new IdIdNameItem(id1, id2, name);
	}

	@Override
	public String toString() {
		return name == null ? "" : name;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof IdIdNameItem))
			return false;
		IdIdNameItem other = (IdIdNameItem) obj;
		return id1 == other.id1 && id2 == other.id2 && (name == null ? other.name == null : name.equals(other.name));
	}

	@Override
	public int hashCode() {
		return 31 * (31 * id1 + id2) + (name == null ? 0 : name.hashCode());
	}

	public Object getObjectFromString(String value) {
		// The limit of 3 keeps a name that contains the separator whole. A line without a name
		// part gives an empty name, and an id that is not a number throws NumberFormatException.
		String[] parts = value.split(separator, 3);
		return new IdIdNameItem(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), parts.length > 2 ? parts[2] : "");
	}

	public String getStringToSaveInFile() {
		return new StringBuilder().append(id1).append(separator).append(id2).append(separator).append(name).toString();
	}
}
