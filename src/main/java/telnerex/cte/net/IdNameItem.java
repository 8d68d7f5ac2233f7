package telnerex.cte.net;

import telnerex.cte.component.table.decorator.SortableValue;
import telnerex.cte.component.table.filter.FilterColumnType;

import java.io.Serializable;

/**
 * An id with its display name: the base of telnerex.net.IdNameItem and of the id/name items
 * the protocol reads and writes.
 */
public class IdNameItem extends FilterColumnType implements SortableValue, Serializable, Comparable {

	private static final long serialVersionUID = 1L;

	protected int id;

	protected String name;

	/** If this flag is set to true only name will be used for checking equality between two items. */
	private boolean isNameOnlyForEquals = false;

	public IdNameItem(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public IdNameItem() {
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return name == null ? "" : name;
	}

	public IdNameItem copy() {
		// The copy does not carry the name-only flag.
		return new IdNameItem(id, name);
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof IdNameItem))
			return false;
		IdNameItem other = (IdNameItem) obj;
		// Only this item's flag is read; when it is set, ids are ignored.
		if (!isNameOnlyForEquals && other.getId() != getId())
			return false;
		return name == null ? other.getName() == null : name.equals(other.getName());
	}

	@Override
	public int hashCode() {
		// Hashes the name alone, so the hash agrees with equals whether or not ids count.
		return (name == null ? "" : name).hashCode();
	}

	public Object getObjectFromString(String value) {
		int index = value.indexOf(separator);
		// Splits at the first separator, so the name may contain it. A value without one throws
		// StringIndexOutOfBoundsException.
		return new IdNameItem(Integer.parseInt(value.substring(0, index)), value.substring(index + 1));
	}

	public String getStringToSaveInFile() {
		return new StringBuilder().append(id).append(separator).append(name).toString();
	}

	/** Orders by display name. */
	public int compareTo(Object other) {
		// Null sorts after every item. Names compare case-sensitively, and a null name counts as
		// "".
		if (other == null)
			return -1;
		return toString().compareTo(other.toString());
	}

	public boolean isNameOnlyForEquals() {
		return isNameOnlyForEquals;
	}

	public void setIsNameOnlyForEquals(boolean isNameOnlyForEquals) {
		this.isNameOnlyForEquals = isNameOnlyForEquals;
	}
}
