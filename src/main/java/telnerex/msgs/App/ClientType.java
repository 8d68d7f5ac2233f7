/*
 * Lists the kinds of client the App subsystem distinguishes, each mapped to a fixed integer that
 * getEnumValue reports.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/** Protocol enum of the App subsystem. */
public enum ClientType implements CVEnum {
	CONTENT_STORE_CLIENT(0),
	DATAGUARD(1),
	DB2_DPF(2),
	DISTRIBUTED_DATABASE_CLIENT(3),
	DISTRIBUTED_IDA(4),
	EDGE_DRIVE_CLIENT(5),
	EXCHANGE_2010_DAG_CLIENT(6),
	EXCHANGE_ONEPASS(7),
	IBM_ISERIES_CLIENT(8),
	MSSQL_AG(9),
	NAS(10),
	NON_NDMP_CLIENT(11),
	NOTES_ONEPASS(12),
	OPEN_VMS_CLIENT(13),
	RAC(14),
	REFERENCE_COPY_CLIENT(15),
	REMOTE_CLIENT(16),
	SHAREPOINT_FARM(17),
	UNIX(18),
	UNIX_CLUSTER_CLIENT(19),
	VIRTUAL_SERVER_CLIENT(20),
	WINDOWS(21),
	WINDOWS_CLUSTER_CLIENT(22);

	private final int value;

	ClientType(int value) {
		this.value = value;
	}

	/**
	 * Numbers run 0 to 22 in declaration order, so here the value equals ordinal(); a new constant
	 * needs its own explicit number.
	 */
	public int getEnumValue() {
		return value;
	}
}
