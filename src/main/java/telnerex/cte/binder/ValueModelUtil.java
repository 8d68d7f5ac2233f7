package telnerex.cte.binder;

import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.value.AbstractConverter;
import com.jgoodies.binding.value.AbstractValueModel;
import com.jgoodies.binding.value.ValueModel;

import java.nio.charset.StandardCharsets;

/**
 * Value models for single bean properties and converters between property and field types.
 */
public class ValueModelUtil {

	private ValueModelUtil() {
	}

	/** @return The value model of one property of the bean. */
	public static AbstractValueModel createValueModel(Object bean, String property) {
		// This makes a new adapter per call that does not observe the bean; the value model reads
		// and writes through it.
		return new BeanAdapter(bean, false).getValueModel(property);
	}

	/** Shows a byte[] property as text (UTF-8) and stores edited text back as bytes. */
	public static class ByteArrayConverter extends AbstractConverter {
		private static final long serialVersionUID = 1L;

		public ByteArrayConverter(ValueModel subject) {
			super(subject);
		}

		@Override
		public Object convertFromSubject(Object value) {
			// A null value shows as empty text. Values that are not byte arrays show through
			// toString.
			return value instanceof byte[] ? new String((byte[]) value, StandardCharsets.UTF_8) : value == null ? "" : value.toString();
		}

		public void setValue(Object text) {
			// Only null stores null; empty text stores an empty array. For example, "é" is stored
			// as 2 bytes.
			subject.setValue(text == null ? null : text.toString().getBytes(StandardCharsets.UTF_8));
		}
	}
}
