package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/** Protocol enum of the App subsystem. */
public enum EntityActivityType implements CVEnum {
	ALLACTIVITY(0),
	ARCHIVEPRUNE(1),
	AUXCOP(2),
	BACKUP(3),
	DATAVERIFICATION(4),
	DDBACTIVITY(5),
	OFFLINECI(6),
	RESTORE(7),
	SCHEDULE(8);

	private final int value;

	EntityActivityType(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}
