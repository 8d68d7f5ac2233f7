package telnerex.cte.common.xml;

/**
 * An enum of the protocol whose constants travel as int values.
 */
public interface CVEnum {
	/**
	 * The int this constant travels as; EncoderUtil matches enums by this value.
	 */
	int getEnumValue();
}
