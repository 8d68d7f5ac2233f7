/*
 * Filter kinds with fixed integer values 0 and 1, returned by getEnumValue.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/** Protocol enum of the App subsystem. */
public enum FiltersType implements CVEnum {
	UNIX_GLOBAL_FILTER(0),
	WINDOWS_GLOBAL_FILTER(1);

	private final int value;

	FiltersType(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}
