package telnerex.msgs.CvEntities;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum CustomQueryType of the CvEntities subsystem.
 */
public enum CustomQueryType implements CVEnum {
	/**
	 * The values are explicit, so reordering the constants leaves their protocol values as they
	 * are.
	 */
	QUERY(0),
	RULE(1),
	SYSTEM(2);

	private final int value;

	CustomQueryType(int value) {
		this.value = value;
	}

	@Override
	public int getEnumValue() {
		return value;
	}
}
