/*
 * Pairs an Integer value with a string label; both are null until set.
 */
package telnerex.msgs.App;

/**
 * Message class EnumValueLabel of the App subsystem.
 */
public class EnumValueLabel {

	private Integer value;
	private String label;

	public Integer getValue() {
		return value;
	}

	public void setValue(Integer value) {
		this.value = value;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}
}
