package telnerex.msgs.App;

/**
 * Message class IdName of the App subsystem.
 */
public class IdName {

	private Object name;

	public Object getName() {
		return name;
	}

	public void setName(Object name) {
		this.name = name;
	}
}
