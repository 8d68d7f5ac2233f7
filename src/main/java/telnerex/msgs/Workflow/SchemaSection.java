package telnerex.msgs.Workflow;

/**
 * Message class SchemaSection of the Workflow subsystem.
 */
public class SchemaSection {
	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
