package telnerex.msgs.TMMsg;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum PolicyType of the TMMsg subsystem.
 */
public enum PolicyType implements CVEnum {
	/**
	 * Values run 0 to 8 in declaration order. Task defaults to DATA_PROTECTION (3).
	 */
	SRM_JOBS(0),
	NETWORK_THROTTLE(1),
	SUBCLIENT_FILTER(2),
	DATA_PROTECTION(3),
	SRM_REPORT(4),
	DEFAULT(5),
	AUX_COPY(6),
	SINGLE_INSTANCING(7),
	CONTENT_INDEX(8);

	private final int value;

	PolicyType(int value) {
		this.value = value;
	}

	@Override
	public int getEnumValue() {
		return value;
	}

	/**
	 * The constant with the given protocol value, or null when none has it.
	 */
	public static PolicyType getEnumByValue(int value) {
		// Scans all nine constants. An unknown value yields null, so callers must check the
		// result.
		for (PolicyType e : values()) {
			if (e.value == value) {
				return e;
			}
		}
		return null;
	}
}
