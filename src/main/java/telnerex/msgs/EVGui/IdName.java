package telnerex.msgs.EVGui;

/**
 * Message class IdName of the EVGui subsystem.
 */
public class IdName {
	/**
	 * id reads as 0 when unset; name stays null until set.
	 */
	private Integer id;
	private String name;

	public int getId() {
		return id != null ? id : 0;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
