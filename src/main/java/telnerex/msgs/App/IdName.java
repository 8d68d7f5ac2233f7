package telnerex.msgs.App;

/**
 * Message class IdName of the App subsystem.
 */
public class IdName {

	private String name;

	/**
	 * name stays null until set; there is no lazy default here.
	 */
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
