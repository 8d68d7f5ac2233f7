/*
 * Defines a single constant, TimeRange, whose getEnumValue returns the code 0 it was given.
 */
package telnerex.msgs.databrowse;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum FilteredBrowseRelativeTimeRangeType of the databrowse subsystem.
 */
public enum FilteredBrowseRelativeTimeRangeType implements CVEnum {
	TimeRange(0);

	private final int value;

	FilteredBrowseRelativeTimeRangeType(int value) {
		this.value = value;
	}

	@Override
	public int getEnumValue() {
		return value;
	}
}
