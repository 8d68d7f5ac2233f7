package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/** Protocol enum of the App subsystem. */
public enum DedupOptionLevel implements CVEnum {
;

	private final int value;

	DedupOptionLevel(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}
