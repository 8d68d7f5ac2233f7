package telnerex.msgs.App;

/**
 * Message class EntityItem of the App subsystem.
 */
public class EntityItem {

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
