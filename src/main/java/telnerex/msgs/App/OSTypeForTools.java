/*
 * Four platform choices with codes 0 to 3. WINDOWS is 3 here, whereas OSType gives its WINDOWS
 * constant 0.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/** Protocol enum of the App subsystem. */
public enum OSTypeForTools implements CVEnum {
	CLIENT_PLATFORM_OSTYPE_ALL(0),
	CLIENT_PLATFORM_OSTYPE_NAS(1),
	CLIENT_PLATFORM_OSTYPE_UNIX(2),
	CLIENT_PLATFORM_OSTYPE_WINDOWS(3);

	private final int value;

	OSTypeForTools(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}
