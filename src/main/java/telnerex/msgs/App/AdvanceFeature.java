package telnerex.msgs.App;

/**
 * Message class AdvanceFeature of the App subsystem.
 */
public class AdvanceFeature {

	private Object name;

	public Object getName() {
		return name;
	}

	public void setName(Object name) {
		this.name = name;
	}
}
