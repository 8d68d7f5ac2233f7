package telnerex.cte.common.xml;

import java.lang.reflect.Field;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;

/**
 * How the XML layer writes a field: as an attribute, a child element, or repeated child elements.
 */
public enum FieldType {
	SIMPLE, BYTES, OBJECT, COLLECTION, ARRAY, MAP;

	/** Types written as one attribute value (or as the text of an element inside a list). */
	public static boolean isSimple(Class<?> type) {
		// Numbers count as simple only when they come from java.lang or java.math; an AtomicLong,
		// for example, is written as an object.
		return type.isPrimitive() || type == String.class
				|| (Number.class.isAssignableFrom(type) && (type.getName().startsWith("java.lang.") || type.getName().startsWith("java.math.")))
				|| type == Boolean.class || type == Character.class || type.isEnum()
				|| Date.class.isAssignableFrom(type) || Calendar.class.isAssignableFrom(type) || type == BitSet.class
				|| TimeZone.class.isAssignableFrom(type);
	}

	public static FieldType of(Class<?> type) {
		// This is tested first because byte[] is also an array; it travels as one base64 value.
		if (type == byte[].class)
			return BYTES;
		if (isSimple(type))
			return SIMPLE;
		if (type.isArray())
			return ARRAY;
		if (Collection.class.isAssignableFrom(type))
			return COLLECTION;
		if (Map.class.isAssignableFrom(type))
			return MAP;
		return OBJECT;
	}

	public static FieldType of(Field field) {
		return of(field.getType());
	}
}
