/*
 * Wraps a client type's id and name as a filterable cell. It saves as the id, a tab and the name,
 * and reads that form back. It sorts by name ignoring case, and two values are equal when their
 * ids match.
 */
package telnerex.cte.component.table.filter;

import telnerex.net.IdNameItem;

/**
 * The type of a client as a table cell: filtered and sorted by its name.
 */
public class ClientType extends FilterColumnType implements Comparable<ClientType> {
	private final IdNameItem type;

	public ClientType(IdNameItem type) {
		this.type = type;
	}

	public IdNameItem getType() {
		return type;
	}

	@Override
	public Object getObjectFromString(String value) {
		// Text without a tab becomes id 0 with the whole text as its name. "3\tDesk" gives id 3
		// and the name Desk. A non-numeric part before the tab makes parseInt throw.
		int i = value.indexOf(separator);
		return i < 0 ? new ClientType(new IdNameItem(0, value))
				: new ClientType(new IdNameItem(Integer.parseInt(value.substring(0, i)), value.substring(i + 1)));
	}

	@Override
	public String getStringToSaveInFile() {
		return type.getId() + separator + type.getName();
	}

	public int compareTo(ClientType other) {
		// String.valueOf turns a null name into "null" before the comparison.
		return String.valueOf(type.getName()).compareToIgnoreCase(String.valueOf(other.type.getName()));
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ClientType && ((ClientType) o).type.getId() == type.getId();
	}

	@Override
	public int hashCode() {
		return type.getId();
	}

	@Override
	public String toString() {
		return type.getName();
	}
}
