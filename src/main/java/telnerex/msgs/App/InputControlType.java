package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/** Protocol enum of the App subsystem. */
public enum InputControlType implements CVEnum {
	CALENDAR(0),
	CHECKBOX(1),
	DATETIME_PICKER(2),
	DROPDOWN(3),
	TEXTBOX(4),
	TIME_PICKER(5);

	private final int value;

	InputControlType(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}
