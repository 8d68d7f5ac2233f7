package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum TDFSSPType of the App subsystem.
 */
public enum TDFSSPType implements CVEnum {
	/**
	 * Protocol values are the constructor arguments; declaration order does not set them.
	 */
	Get3DFSSharesForSubClientId(0),
	Get3DFSSharesForBackupSetId(1);

	private final int value;

	TDFSSPType(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}
