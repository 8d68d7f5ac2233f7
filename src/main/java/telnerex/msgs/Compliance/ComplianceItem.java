/*
 * A plain item with an int id, name and description; the id reads 0 until set and the strings
 * null, with no checks in the setters.
 */
package telnerex.msgs.Compliance;

/**
 * Message class ComplianceItem of the Compliance subsystem.
 */
public class ComplianceItem {

	private int id;
	private String name;
	private String description;

	public int getId() {
		return id;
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

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
