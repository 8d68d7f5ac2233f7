package telnerex.msgs.App;

/**
 * Message class AdvanceFeature of the App subsystem.
 */
public class AdvanceFeature {

	/**
	 * Null until set.
	 */
	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
