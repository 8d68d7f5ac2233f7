/*
 * Pairs a boolean value with a display name; toString shows the name, or an empty string when the
 * name is null.
 */
package telnerex.cte.net;

import java.io.Serializable;

/**
 * A flag with a display name.
 */
public class BooleanName implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean value;

	private String name;

	public BooleanName(boolean value, String name) {
		this.value = value;
		this.name = name;
	}

	public boolean getValue() {
		return value;
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return name == null ? "" : name;
	}
}
