/*
 * Numbers thirteen cluster kinds from 0 to 12 in declaration order, so getEnumValue matches each
 * constant's ordinal. UNKNOWN is 10, not the last value.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum DistributedClusterType of the App subsystem.
 */
public enum DistributedClusterType implements CVEnum {
	ANALYZERSERVER(0),
	CASSANDRA(1),
	GLUSTERFS(2),
	GPFS(3),
	GREENPLUM(4),
	HADOOP(5),
	INDEXSERVERPOOL(6),
	LUSTREFS(7),
	MONGODB(8),
	SPLUNK(9),
	UNKNOWN(10),
	UXFS(11),
	WINFS(12);

	private final int value;

	DistributedClusterType(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}
