package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/** Protocol enum of the App subsystem. */
public enum OlderFileVersionsMode implements CVEnum {
	/**
	 * Sole constant, value 0; getEnumValue returns this number.
	 */
	KEEP_SPARSE_VERSIONS(0);

	private final int value;

	OlderFileVersionsMode(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}
