package telnerex.msgs.App;

/**
 * Message class SmartFolderProperty of the App subsystem.
 */
public class SmartFolderProperty {

	private Object label;
	private Object name;
	private Object propType;
	private Object id;

	public Object getLabel() {
		return label;
	}

	public void setLabel(Object label) {
		this.label = label;
	}

	public Object getName() {
		return name;
	}

	public void setName(Object name) {
		this.name = name;
	}

	public Object getPropType() {
		return propType;
	}

	public void setPropType(Object propType) {
		this.propType = propType;
	}

	public Object getId() {
		return id;
	}

	public void setId(Object id) {
		this.id = id;
	}
}
