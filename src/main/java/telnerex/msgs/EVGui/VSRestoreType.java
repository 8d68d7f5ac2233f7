/*
 * Lists five restore types, each tied to a fixed int from 0 to 4 that getEnumValue returns.
 */
package telnerex.msgs.EVGui;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum VSRestoreType of the EVGui subsystem.
 */
public enum VSRestoreType implements CVEnum {
	PHYSICAL_VOLUME(0),
	VMDK_FILES(1),
	VIRTUAL_HARD_DISKS(2),
	VIRTUAL_MACHINE(3),
	NONE(4);

	private final int value;

	VSRestoreType(int value) {
		this.value = value;
	}

	@Override
	public int getEnumValue() {
		return value;
	}
}
