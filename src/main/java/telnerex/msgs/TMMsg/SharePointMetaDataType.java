/*
 * Two-valued enum whose number comes from each constant's own argument, 0 or 1, and is reported
 * through getEnumValue.
 */
package telnerex.msgs.TMMsg;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum SharePointMetaDataType of the TMMsg subsystem.
 */
public enum SharePointMetaDataType implements CVEnum {
	SPContentDatabase(0),
	SiteCollection(1);

	private final int value;

	SharePointMetaDataType(int value) {
		this.value = value;
	}

	@Override
	public int getEnumValue() {
		return value;
	}
}
