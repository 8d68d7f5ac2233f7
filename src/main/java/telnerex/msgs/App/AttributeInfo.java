package telnerex.msgs.App;

/**
 * Message class AttributeInfo of the App subsystem.
 */
public class AttributeInfo {

	/**
	 * Both fields stay null until set, and no defaults or checks are applied.
	 */
	private String name;
	private String value;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
