package telnerex.msgs.databrowse;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum FilterTypeForImportance of the databrowse subsystem.
 */
public enum FilterTypeForImportance implements CVEnum {
	/**
	 * With no constants declared, a field of this type can only hold null.
	 */
	;

	private final int value;

	FilterTypeForImportance(int value) {
		this.value = value;
	}

	@Override
	public int getEnumValue() {
		return value;
	}
}
