package telnerex.msgs.databrowse;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum BrowseResponseType of the databrowse subsystem.
 */
public enum BrowseResponseType implements CVEnum {
	End(0),
	Error(1);

	private final int value;

	BrowseResponseType(int value) {
		this.value = value;
	}

	@Override
	public int getEnumValue() {
		return value;
	}
}
