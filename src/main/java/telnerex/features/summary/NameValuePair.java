package telnerex.features.summary;

/**
 * One line of a summary panel: a property name and its value.
 */
public class NameValuePair {
	private final String name;
	private final Object value;

	public NameValuePair(String name, Object value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public Object getValue() {
		return value;
	}

	/**
	 * A null value prints as "null".
	 */
	public String toString() {
		return name + ": " + value;
	}
}
