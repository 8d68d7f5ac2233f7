/*
 * Three choices numbered 0 to 2 by their constructor arguments, reported unchanged by
 * getEnumValue.
 */
package telnerex.msgs.TMMsg;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum VolumeLevelRestoreType of the TMMsg subsystem.
 */
public enum VolumeLevelRestoreType implements CVEnum {
	VIRTUAL_MACHINE(0),
	VMDK_FILES(1),
	DISK_ATTACH(2);

	private final int value;

	VolumeLevelRestoreType(int value) {
		this.value = value;
	}

	@Override
	public int getEnumValue() {
		return value;
	}
}
