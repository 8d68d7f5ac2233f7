/*
 * Four view kinds numbered 0 to 3 by their constructor arguments. getEnumValue returns those
 * numbers, independent of declaration order.
 */
package telnerex.msgs.TMMsg;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum VSAAlternateViewType of the TMMsg subsystem.
 */
public enum VSAAlternateViewType implements CVEnum {
	DEFAULT(0),
	HOSTS_AND_CLUSTERS(1),
	VMS_AND_TEMPLATES(2),
	DATASTORES(3);

	private final int value;

	VSAAlternateViewType(int value) {
		this.value = value;
	}

	@Override
	public int getEnumValue() {
		return value;
	}
}
