package telnerex.msgs.Ida;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum ObjectServerType of the Ida subsystem.
 */
public enum ObjectServerType implements CVEnum {
	/**
	 * CONTENT_STORE is the sole constant, with its value 0 set explicitly.
	 */
	CONTENT_STORE(0);

	private final int value;

	ObjectServerType(int value) {
		this.value = value;
	}

	@Override
	public int getEnumValue() {
		return value;
	}
}
