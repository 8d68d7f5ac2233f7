/*
 * A named entry that can hold both a list of values and a single value; the class does not tie the
 * two together.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class NameValueMap of the App subsystem.
 */
public class NameValueMap {

	private String name;
	private List<String> values = new ArrayList<String>();
	private String value;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<String> getValues() {
		return values;
	}

	/**
	 * Replaces the list reference itself; null is stored as given.
	 */
	public void setValues(List<String> values) {
		this.values = values;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
