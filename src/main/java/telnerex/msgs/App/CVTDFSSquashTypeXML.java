package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/** Protocol enum of the App subsystem. */
public enum CVTDFSSquashTypeXML implements CVEnum {
	CV_TDFS_NO_ROOT_SQUASH(0);

	private final int value;

	CVTDFSSquashTypeXML(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}
