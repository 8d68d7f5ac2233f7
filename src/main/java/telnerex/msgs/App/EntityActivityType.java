package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum EntityActivityType of the App subsystem.
 */
public enum EntityActivityType implements CVEnum {
	BACKUP(0),
	RESTORE(1),
	AUXCOP(2),
	ARCHIVEPRUNE(3),
	ONLINECI(4),
	OFFLINECI(5),
	SCHEDULE(6),
	DRBACKUP(7),
	MEDIARECYCLE(8),
	SYNTHETICFULL(9),
	ALLACTIVITY(10),
	DATAVERIFICATION(11),
	DDBACTIVITY(12);

	private final int value;

	EntityActivityType(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}
