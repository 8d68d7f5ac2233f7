package telnerex.msgs.Ida;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum StubPruningOptions of the Ida subsystem.
 */
public enum StubPruningOptions implements CVEnum {
	/**
	 * The only constant; getEnumValue returns 0 for it.
	 */
	DISABLED(0);

	private final int value;

	StubPruningOptions(int value) {
		this.value = value;
	}

	@Override
	public int getEnumValue() {
		return value;
	}
}
