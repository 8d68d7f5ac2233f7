/*
 * A named property with a DataType whose value travels as a string. All three fields are null
 * until set and are read back exactly as stored.
 */
package telnerex.msgs.EVGui;

/**
 * Message class Property of the EVGui subsystem.
 */
public class Property {
	private String name;
	private DataType type;
	private String value;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public DataType getType() {
		return type;
	}

	public void setType(DataType type) {
		this.type = type;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
