/*
 * Supplies the reflection and text conversions the XML and binary layers share. getFields lists
 * and caches, per class, the fields that are written, and getField looks one up by name among
 * them. getTypeArgument and toClass reduce generic types to the class of list items, array
 * components and map keys or values. toText and fromText turn simple values into strings and back,
 * and each type fromText reads is written by toText in the form fromText expects.
 */
package telnerex.cte.common.xml;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Reflection and text helpers shared by XMLEncoder, XMLDecoder and BinarySerializer.
 */
public class EncoderUtil {

	/**
	 * Entries are never removed; if two threads fill the same class at once, the later put
	 * replaces an equal list.
	 */
	private static final Map<Class<?>, List<Field>> fieldCache = new ConcurrentHashMap<Class<?>, List<Field>>();

	/**
	 * Failures are swallowed, so a field left inaccessible only fails later, at Field.get.
	 */
	public static void setAccessible(Field field) {
		try {
			field.setAccessible(true);
		} catch (RuntimeException e) {
			// a field of a module that is not open stays as it is
		}
	}

	/** The whole file as UTF-8 text. */
	public static String getFileContent(String fileName) throws IOException {
		return new String(Files.readAllBytes(new File(fileName).toPath()), StandardCharsets.UTF_8);
	}

	/** Fields that travel: declared fields, the project's own superclasses first, without static, transient and synthetic ones. */
	static List<Field> getFields(Class<?> cls) {
		List<Field> fields = fieldCache.get(cls);
		if (fields == null) {
			fields = new ArrayList<Field>();
			// Recursion stops at the first superclass outside the telnerex packages, so fields of
			// Object or library base classes are never written; superclass fields come first,
			// giving a fixed order.
			if (cls.getSuperclass() != null && cls.getSuperclass().getName().startsWith("telnerex.")) {
				fields.addAll(getFields(cls.getSuperclass()));
			}
			for (Field field : cls.getDeclaredFields()) {
				int mod = field.getModifiers();
				if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic())
					continue;
				setAccessible(field);
				fields.add(field);
			}
			// Made unmodifiable because the one cached list is handed to every caller.
			fields = Collections.unmodifiableList(fields);
			fieldCache.put(cls, fields);
		}
		return fields;
	}

	static Field getField(Class<?> cls, String name) {
		Field found = null;
		// The loop does not stop at the first match: superclass fields come first, so the last
		// match is the most derived field.
		for (Field field : getFields(cls)) {
			if (field.getName().equals(name))
				found = field; // a subclass field hides the superclass one
		}
		return found;
	}

	/** The element type of a List<T>, T[] or Map<K,V> (index 1 for V); Object when unknown. */
	static Class<?> getTypeArgument(Type type, int index) {
		// E.g. List<String> with index 0 gives String, String[] gives String, and a raw List, or
		// index 1 of List<String>, gives Object.
		if (type instanceof Class && ((Class<?>) type).isArray())
			return ((Class<?>) type).getComponentType();
		if (type instanceof GenericArrayType)
			return toClass(((GenericArrayType) type).getGenericComponentType());
		if (type instanceof ParameterizedType) {
			Type[] args = ((ParameterizedType) type).getActualTypeArguments();
			if (args.length > index)
				return toClass(args[index]);
		}
		return Object.class;
	}

	static Class<?> toClass(Type type) {
		if (type instanceof Class)
			return (Class<?>) type;
		if (type instanceof ParameterizedType)
			return toClass(((ParameterizedType) type).getRawType());
		if (type instanceof WildcardType)
			return toClass(((WildcardType) type).getUpperBounds()[0]);
		if (type instanceof TypeVariable)
			return toClass(((TypeVariable<?>) type).getBounds()[0]);
		if (type instanceof GenericArrayType)
			return java.lang.reflect.Array.newInstance(toClass(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
		return Object.class;
	}

	/** The text form of a simple value: enums by CVEnum value or name, dates as milliseconds, time zones by id. */
	static String toText(Object value) {
		// CVEnum is tested before Enum, so protocol enums travel by their int value and not by
		// name.
		if (value instanceof CVEnum)
			return String.valueOf(((CVEnum) value).getEnumValue());
		if (value instanceof Enum)
			return ((Enum<?>) value).name();
		if (value instanceof Date)
			return String.valueOf(((Date) value).getTime());
		if (value instanceof Calendar)
			return String.valueOf(((Calendar) value).getTimeInMillis());
		if (value instanceof TimeZone)
			return ((TimeZone) value).getID();
		if (value instanceof BitSet) {
			// one '0' or '1' per bit, bit 0 first
			StringBuilder bits = new StringBuilder();
			// length() is one past the highest set bit, so trailing clear bits are not written:
			// bits 0 and 2 set give "101", and an empty BitSet gives "".
			for (int i = 0; i < ((BitSet) value).length(); i++)
				bits.append(((BitSet) value).get(i) ? '1' : '0');
			return bits.toString();
		}
		return String.valueOf(value);
	}

	/** The inverse of toText for the given type. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	static Object fromText(Class<?> type, String text) {
		// String and Object keep the text untrimmed; every other type is parsed from the trimmed
		// text.
		if (type == String.class || type == Object.class)
			return text;
		String t = text.trim();
		if (type == int.class || type == Integer.class)
			return Integer.valueOf((int) Long.parseLong(t));
		if (type == long.class || type == Long.class)
			return Long.valueOf(t);
		// Only "true" in any letter case, or "1", gives true; any other text, such as "yes", gives
		// false.
		if (type == boolean.class || type == Boolean.class)
			return Boolean.valueOf(t.equalsIgnoreCase("true") || t.equals("1"));
		if (type == short.class || type == Short.class)
			return Short.valueOf(t);
		if (type == byte.class || type == Byte.class)
			return Byte.valueOf(t);
		if (type == double.class || type == Double.class)
			return Double.valueOf(t);
		if (type == float.class || type == Float.class)
			return Float.valueOf(t);
		// Uses the untrimmed text so a space character survives; empty text gives the NUL
		// character.
		if (type == char.class || type == Character.class)
			return Character.valueOf(text.length() > 0 ? text.charAt(0) : '\0');
		if (type == BigDecimal.class)
			return new BigDecimal(t);
		if (type == BigInteger.class)
			return new BigInteger(t);
		if (type.isEnum()) {
			Object[] constants = type.getEnumConstants();
			// A CVEnum written as digits is matched by value; if no constant has that value, or
			// the text is not numeric, lookup falls back to the constant name, and Enum.valueOf
			// throws IllegalArgumentException when no name matches either.
			if (CVEnum.class.isAssignableFrom(type) && t.matches("-?\\d+")) {
				int value = Integer.parseInt(t);
				for (Object c : constants) {
					if (((CVEnum) c).getEnumValue() == value)
						return c;
				}
			}
			return Enum.valueOf((Class<Enum>) type, t);
		}
		if (Date.class.isAssignableFrom(type))
			return new Date(Long.parseLong(t));
		if (Calendar.class.isAssignableFrom(type)) {
			// The calendar takes the default time zone; only the instant in milliseconds is
			// restored.
			Calendar cal = new GregorianCalendar();
			cal.setTimeInMillis(Long.parseLong(t));
			return cal;
		}
		if (TimeZone.class.isAssignableFrom(type))
			return TimeZone.getTimeZone(t);
		if (type == BitSet.class) {
			BitSet bits = new BitSet();
			// Any character other than '1' leaves the bit clear, so "1x1" sets bits 0 and 2.
			for (int i = 0; i < t.length(); i++)
				bits.set(i, t.charAt(i) == '1');
			return bits;
		}
		// Any other type throws, so callers pass only types that the branches above handle.
		throw new IllegalArgumentException("not a simple type: " + type.getName());
	}
}
