package telnerex.workflow.properties.comp;

import telnerex.cte.common.xml.XMLDecoder;
import telnerex.cte.util.Logger;
import telnerex.msgs.App.XMLSchema;
import telnerex.workflow.properties.type.PropertyTypeMap;

import java.awt.Component;

import org.jdom2.Element;

/**
 * Builds the row tree of the workflow property editor from an input form (the XMLSchema of the
 * inputs, as the server sends it in XML) and the element that holds the values.
 */
public class PropertyEncoder {

	private PropertyEncoder() {
	}

	/**
	 * @param form the input form XML; null or empty gives a tree without inputs
	 * @param inputs the element the values are read from and written to
	 * @param types the type map to use, null for the session's
	 * @param readOnly whether no value may be changed
	 * @param tokens values offered besides each type's own (null for none)
	 * @param parent the component the editors' dialogs belong to
	 */
	public static SchemaPropertyRow encode(String form, Element inputs, PropertyTypeMap types, boolean readOnly, String[] tokens, Component parent) {
		XMLSchema schema = new XMLSchema();
		// A null or blank form leaves the schema empty, so the tree is only the root row.
		if (form != null && !form.trim().isEmpty()) {
			try {
				XMLDecoder.decode(form, schema);
			} catch (RuntimeException e) {
				Logger.instance().println("PropertyEncoder: unreadable input form: " + e);
			}
		}
		// Without a name from the form, the root row takes the name of the inputs element.
		if (schema.getName() == null)
			schema.setName(inputs.getName());
		return encode(schema, inputs, types, readOnly, tokens, parent);
	}

	public static SchemaPropertyRow encode(XMLSchema schema, Element inputs, PropertyTypeMap types, boolean readOnly, String[] tokens, Component parent) {
		PropertyTypeMap map = types != null ? types : PropertyTypeMap.getInstance();
		SchemaPropertyRow root = new SchemaPropertyRow(schema, inputs, readOnly);
		root.setParentComponent(parent);
		// Tokens go only into the root's vector; every other row reads them from the root.
		if (tokens != null) {
			for (String token : tokens)
				root.getOptionals().add(token);
		}
		for (XMLSchema child : schema.getChildren())
			root.addChild(encode(child, map, readOnly));
		return root;
	}

	/**
	 * Child rows hold no element. Their values are found through the parent chain, so each must be
	 * attached with addChild before it is used.
	 */
	private static SchemaPropertyRow encode(XMLSchema schema, PropertyTypeMap map, boolean readOnly) {
		SchemaPropertyRow row = new SchemaPropertyRow(schema, map.getCVType(schema), readOnly);
		for (XMLSchema child : schema.getChildren())
			row.addChild(encode(child, map, readOnly));
		return row;
	}
}
