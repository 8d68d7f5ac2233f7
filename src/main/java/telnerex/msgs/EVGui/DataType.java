package telnerex.msgs.EVGui;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum DataType of the EVGui subsystem.
 */
public enum DataType implements CVEnum {
	/**
	 * Inside this enum, Boolean and String in expressions name these constants, not the java.lang
	 * types.
	 */
	Boolean(0),
	String(1),
	SizeMB(2),
	SizeBytes(3),
	HyperLink(4);

	private final int value;

	DataType(int value) {
		this.value = value;
	}

	@Override
	public int getEnumValue() {
		return value;
	}
}
