/*
 * Lists the operations a browse request can name, each tied to a fixed integer code from 0 to 4
 * that getEnumValue returns from the stored field.
 */
package telnerex.msgs.databrowse;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum BrowseOperation of the databrowse subsystem.
 */
public enum BrowseOperation implements CVEnum {
	AllVersionsMediaPrediction(0),
	IndexPrediction(1),
	Browse(2),
	Versions(3),
	Stop(4);

	private final int value;

	BrowseOperation(int value) {
		this.value = value;
	}

	@Override
	public int getEnumValue() {
		return value;
	}
}
