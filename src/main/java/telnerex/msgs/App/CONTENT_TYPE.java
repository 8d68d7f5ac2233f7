package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/** Protocol enum of the App subsystem. */
public enum CONTENT_TYPE implements CVEnum {
	/**
	 * Sole constant. getEnumValue reports 0 for it.
	 */
	CV_CONTENT(0);

	private final int value;

	CONTENT_TYPE(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}
