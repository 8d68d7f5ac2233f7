package telnerex.cte.common.schema.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import telnerex.msgs.App.XMLSchema;

/**
 * Turns an input form (the schema's entries and the element of values entered) into the entries
 * sent with a request: each entry with the value entered for it as its value.
 */
public final class SchemaEncoder {

	private SchemaEncoder() {
	}

	/** The encoded form: its entries. */
	public static class EncodedForm {

		private final List<XMLSchema> entries;

		EncodedForm(List<XMLSchema> entries) {
			this.entries = entries;
		}

		public List<XMLSchema> getEntries() {
			return entries;
		}
	}

	/**
	 * @param schema The form's entries (a collection of XMLSchema, or an entry).
	 * @param input The values: an element with one child per input (by input name), or null.
	 */
	public static EncodedForm encodeForm(Object schema, Object input) {
		List<XMLSchema> entries = new ArrayList<XMLSchema>();
		if (schema instanceof Collection) {
			for (Object o : (Collection<?>) schema) {
				if (o instanceof XMLSchema) {
					entries.add((XMLSchema) o);
				}
			}
		} else if (schema instanceof XMLSchema) {
			entries.add((XMLSchema) schema);
		}
		if (input instanceof Element) {
			for (XMLSchema entry : entries) {
				String value = valueOf((Element) input, entry.getInputName());
				if (value != null) {
					entry.setDefaultValue(value);
				}
			}
		}
		return new EncodedForm(entries);
	}

	private static String valueOf(Element input, String name) {
		if (name == null) {
			return null;
		}
		for (Node n = input.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				String local = n.getLocalName() != null ? n.getLocalName() : n.getNodeName();
				if (name.equals(local)) {
					return n.getTextContent();
				}
			}
		}
		return null;
	}
}
