/*
 * Names the kinds of browse reply, with codes 0 to 6 in declaration order. getEnumValue reads the
 * explicit field, so reordering the constants would not change any code.
 */
package telnerex.msgs.databrowse;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum BrowseResponseType of the databrowse subsystem.
 */
public enum BrowseResponseType implements CVEnum {
	End(0),
	Error(1),
	Data(2),
	Progress(3),
	Prediction(4),
	Warning(5),
	Partial(6);

	private final int value;

	BrowseResponseType(int value) {
		this.value = value;
	}

	@Override
	public int getEnumValue() {
		return value;
	}
}
