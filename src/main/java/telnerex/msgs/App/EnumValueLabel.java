package telnerex.msgs.App;

/**
 * Message class EnumValueLabel of the App subsystem.
 */
public class EnumValueLabel {

	private Object value;
	private Object label;

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public Object getLabel() {
		return label;
	}

	public void setLabel(Object label) {
		this.label = label;
	}
}
