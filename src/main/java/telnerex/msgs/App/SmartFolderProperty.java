/*
 * Describes one smart-folder property by label, name, value type and int id. Every field is plain
 * and reads null or 0 until set, so a property can lack a type.
 */
package telnerex.msgs.App;

/**
 * Message class SmartFolderProperty of the App subsystem.
 */
public class SmartFolderProperty {

	private String label;
	private String name;
	private SmartFolderPropType propType;
	private int id;

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public SmartFolderPropType getPropType() {
		return propType;
	}

	public void setPropType(SmartFolderPropType propType) {
		this.propType = propType;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
