package telnerex.msgs.EVGui;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum VmWareTransportMode of the EVGui subsystem.
 */
public enum VmWareTransportMode implements CVEnum {
	/**
	 * Auto is the sole constant, and its value 0 is given explicitly.
	 */
	Auto(0);

	private final int value;

	VmWareTransportMode(int value) {
		this.value = value;
	}

	@Override
	public int getEnumValue() {
		return value;
	}
}
