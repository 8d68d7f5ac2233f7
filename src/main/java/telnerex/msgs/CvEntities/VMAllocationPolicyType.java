/*
 * Gives two allocation policy kinds, each carrying the protocol integer, 0 or 1, that getEnumValue
 * returns.
 */
package telnerex.msgs.CvEntities;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum VMAllocationPolicyType of the CvEntities subsystem.
 */
public enum VMAllocationPolicyType implements CVEnum {
	VMW_BACKUP_LABTEMPLATE(0),
	MICROSOFT_BACKUP_LABTEMPLATE(1);

	private final int value;

	VMAllocationPolicyType(int value) {
		this.value = value;
	}

	@Override
	public int getEnumValue() {
		return value;
	}
}
