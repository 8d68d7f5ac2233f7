/*
 * Names the kinds of input control, from CHECKBOX to FILE_PICKER, each with a fixed int code 0 to
 * 10 returned by getEnumValue.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum InputControlType of the App subsystem.
 */
public enum InputControlType implements CVEnum {
	CHECKBOX(0),
	TEXTBOX(1),
	MULTILINE(2),
	RADIOBUTTON(3),
	DROPDOWN(4),
	CALENDAR(5),
	DATETIME_PICKER(6),
	TIME_PICKER(7),
	LISTBOX(8),
	SPINNER(9),
	FILE_PICKER(10);

	private final int value;

	InputControlType(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}
