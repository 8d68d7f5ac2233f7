package telnerex.msgs.TMMsg;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum InstallOSType of the TMMsg subsystem.
 */
public enum InstallOSType implements CVEnum {
	/**
	 * Each constant's protocol value is given explicitly and does not depend on declaration order.
	 */
	WINDOWS(0),
	ANY(1),
	UNIX(2);

	private final int value;

	InstallOSType(int value) {
		this.value = value;
	}

	@Override
	public int getEnumValue() {
		return value;
	}
}
