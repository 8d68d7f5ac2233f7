/*
 * Activity kinds whose values are distinct powers of two from 1 to 8192, so any set of them
 * combines without overlap (1 | 2 = 3). Declaration order differs from value order, so ordinal()
 * does not match getEnumValue.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum EntityActivityType of the App subsystem.
 */
public enum EntityActivityType implements CVEnum {
	BACKUP(1),
	RESTORE(2),
	AUXCOP(4),
	ARCHIVEPRUNE(16),
	ONLINECI(512),
	OFFLINECI(1024),
	SCHEDULE(256),
	DRBACKUP(8),
	MEDIARECYCLE(32),
	SYNTHETICFULL(64),
	ALLACTIVITY(128),
	DATAVERIFICATION(8192),
	DDBACTIVITY(2048);

	private final int value;

	EntityActivityType(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}
