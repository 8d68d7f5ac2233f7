package telnerex.msgs.EVGui;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum SetReplicationOPType of the EVGui subsystem.
 */
public enum SetReplicationOPType implements CVEnum {
	/**
	 * Numbers are fixed explicitly, so adding or reordering constants keeps the existing values.
	 */
	ENABLE(0),
	EDIT(1);

	private final int value;

	SetReplicationOPType(int value) {
		this.value = value;
	}

	@Override
	public int getEnumValue() {
		return value;
	}
}
