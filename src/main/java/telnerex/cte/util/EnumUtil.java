package telnerex.cte.util;

import telnerex.cte.common.xml.CVEnum;
import telnerex.cte.common.xml.Text;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Helpers for the StringBank enums and for the protocol's enums.
 */
public class EnumUtil {

	/**
	 * The text of a StringBank constant: the bundle's entry named after the enum class and the
	 * constant (EnumClass.CONSTANT), else the default text of its @Text annotation, else its name
	 * with the underscores as spaces.
	 */
	public static String getI18n(ResourceBundle rb, Enum<?> e) {
		Text text = null;
		try {
			// getDeclaringClass, not getClass, so a constant with its own body still finds its
			// enum's field.
			text = e.getDeclaringClass().getField(e.name()).getAnnotation(Text.class);
		} catch (NoSuchFieldException ex) {
			// every constant is a field of its enum
		}
		// A @Text with localise() false skips the bundle; so does a null bundle.
		if (rb != null && (text == null || text.localise())) {
			try {
				return rb.getString(e.getDeclaringClass().getSimpleName() + "." + e.name());
			} catch (MissingResourceException ex) {
				// falls back to the default text
			}
		}
		// An empty @Text text counts as none.
		if (text != null && text.text().length() > 0) {
			return text.text();
		}
		return e.name().replace('_', ' ');
	}

	/**
	 * The display text of any enum constant: from the bundle named after its enum class where
	 * there is one, else its @Text, else its name with the underscores as spaces.
	 */
	public static String getI18n(Enum<?> e) {
		ResourceBundle rb = null;
		try {
			// Named after the full class name, so a nested enum's bundle name holds the "$".
			rb = ResourceBundle.getBundle(e.getDeclaringClass().getName());
		} catch (MissingResourceException ex) {
			// no bundle for this enum
		}
		String text = getI18n(rb, e);
		// A text equal to the raw name gets its underscores replaced too, e.g. "NOT_FOUND" shows
		// as "NOT FOUND".
		return text.equals(e.name()) ? e.name().replace('_', ' ') : text;
	}

	/**
	 * The constant whose protocol value is the given int: for a CVEnum its getEnumValue(),
	 * otherwise its ordinal. Null when no constant matches.
	 */
	public static Enum<?> getEnum(Enum<?>[] values, int value) {
		for (Enum<?> e : values) {
			// The first match in declaration order wins; later constants with the same value are
			// never returned.
			int v = (e instanceof CVEnum) ? ((CVEnum) e).getEnumValue() : e.ordinal();
			if (v == value) {
				return e;
			}
		}
		return null;
	}

	public static <E extends Enum<E>> E getEnum(Class<E> type, int value) {
		// No match gives null; cast passes null through.
		return type.cast(getEnum(type.getEnumConstants(), value));
	}
}
