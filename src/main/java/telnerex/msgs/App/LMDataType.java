/*
 * Lists 17 data types, entity references like CLIENT_ENTITY and plain types like INT, STRING and
 * XML, each with an int code 0 to 16 returned by getEnumValue.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/** Protocol enum of the App subsystem. */
public enum LMDataType implements CVEnum {
	APPTYPE_ENTITY(0),
	BACKUP_SET_ENTITY(1),
	BOOLEAN(2),
	CLIENT_ENTITY(3),
	CLIENT_GROUP(4),
	DATE(5),
	DOUBLE(6),
	FLOAT(7),
	INSTANCE_ENTITY(8),
	INT(9),
	LONG(10),
	PERCENT(11),
	SHORT(12),
	STRING(13),
	SUBCLIENT_ENTITY(14),
	TIME(15),
	XML(16);

	private final int value;

	LMDataType(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}
