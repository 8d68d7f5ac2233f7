package telnerex.net;

/**
 * An id with its display name, the pair most lists and combo boxes of the console hold.
 */
public class IdNameItem extends telnerex.cte.net.IdNameItem {

	private static final long serialVersionUID = 1L;

	public IdNameItem(int id, String name) {
		super(id, name);
	}

	public IdNameItem() {
	}

	/** An item that, when isNameOnlyForEquals is set, equals any item of the same name. */
	public IdNameItem(int id, String name, boolean isNameOnlyForEquals) {
		super(id, name);
		setIsNameOnlyForEquals(isNameOnlyForEquals);
	}

	public IdNameItem(telnerex.cte.net.IdNameItem other) {
		super(other.getId(), other.getName());
	}

	@Override
	public IdNameItem copy() {
		return new IdNameItem(id, name);
	}

	@Override
	public Object getObjectFromString(String value) {
		// Splits at the first separator: id before, name after, so the name may hold separators.
		// No separator or a non-numeric id throws.
		int index = value.indexOf(separator);
		return new IdNameItem(Integer.parseInt(value.substring(0, index)), value.substring(index + 1));
	}
}
