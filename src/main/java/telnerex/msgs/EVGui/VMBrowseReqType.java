package telnerex.msgs.EVGui;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum VMBrowseReqType of the EVGui subsystem.
 */
public enum VMBrowseReqType implements CVEnum {
	/**
	 * The sole constant. Its number is fixed explicitly at 0.
	 */
	DEFAULT(0);

	private final int value;

	VMBrowseReqType(int value) {
		this.value = value;
	}

	@Override
	public int getEnumValue() {
		return value;
	}
}
