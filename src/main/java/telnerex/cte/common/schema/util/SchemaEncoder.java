package telnerex.cte.common.schema.util;

import java.util.ArrayList;
import java.util.List;

import org.jdom2.Element;

import telnerex.msgs.App.XMLSchema;

/**
 * Turns an input form (the schema's entries and the element of values entered) into the entries
 * sent with a request: each entry with the value entered for it as its default value.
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
	 * @param schema The form: its children are the entries.
	 * @param input The values: one child per value, named by the entry's input name (or its name);
	 *            the values of a list entry are joined by commas.
	 */
	public static EncodedForm encodeForm(XMLSchema schema, Element input) {
		// This is a new list, so adding or removing entries leaves the schema's own list of
		// children as it is.
		List<XMLSchema> entries = new ArrayList<XMLSchema>(schema.getChildren());
		if (input != null) {
			for (XMLSchema entry : entries) {
				String name = entry.getInputName() != null ? entry.getInputName() : entry.getName();
				List<Element> values = name == null ? new ArrayList<Element>() : input.getChildren(name);
				// Entries with no value in the input keep their default value. A value child with
				// empty text still sets it.
				if (values.isEmpty()) {
					continue;
				}
				StringBuilder text = new StringBuilder();
				for (Element value : values) {
					// The values "a" and "b" become the default "a,b".
					if (text.length() > 0) {
						text.append(',');
					}
					text.append(value.getText());
				}
				entry.setDefaultValue(text.toString());
			}
		}
		return new EncodedForm(entries);
	}
}
