/*
 * Nine operation kinds, each with a fixed number from 0 to 8 that getEnumValue returns; the
 * numbers follow declaration order.
 */
package telnerex.msgs.Common;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum OperationType of the Common subsystem.
 */
public enum OperationType implements CVEnum {
	MODIFY(0),
	ADD(1),
	DELETE(2),
	CLONE(3),
	ENABLE(4),
	DISABLE(5),
	SHOW_ITEMS(6),
	TEST(7),
	REGISTER(8);

	private final int value;

	OperationType(int value) {
		this.value = value;
	}

	@Override
	public int getEnumValue() {
		return value;
	}
}
