package telnerex.cte.common.schema.util;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

import telnerex.msgs.Workflow.ActivitySchema;
import telnerex.msgs.Workflow.SchemaSection;

/**
 * Reading of workflow activity schemas.
 */
public final class SchemaUtils {

	private SchemaUtils() {
	}

	/**
	 * @return The activity's schema read from its XML: its inputs and outputs sections (named
	 *         after the elements found, "inputs" and "outputs" when none).
	 * @param typeSystem The type system of the schema's own types (null: built-in types only).
	 * @throws Exception When the XML can't be read.
	 */
	public static ActivitySchema getActivitySchema(String schemaXml, String activityName, Object typeSystem) throws Exception {
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		f.setNamespaceAware(true);
		// Any DOCTYPE in the schema XML makes the parse throw.
		f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		Element root = f.newDocumentBuilder().parse(new InputSource(new StringReader(schemaXml))).getDocumentElement();
		ActivitySchema schema = new ActivitySchema();
		SchemaSection inputs = new SchemaSection();
		SchemaSection outputs = new SchemaSection();
		inputs.setName(findSection(root, "input", "inputs"));
		outputs.setName(findSection(root, "output", "outputs"));
		schema.setInputs(inputs);
		schema.setOutputs(outputs);
		return schema;
	}

	/** @return The name of the first element (or named element) whose name starts with the prefix. */
	private static String findSection(Element root, String prefix, String dflt) {
		for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				Element e = (Element) n;
				// getLocalName is null for nodes built without namespaces, so the node name is
				// used in that case.
				String local = e.getLocalName() != null ? e.getLocalName() : e.getNodeName();
				String name = e.getAttribute("name");
				// Matching ignores case, but the name is returned as written: an element
				// inputParams gives "inputParams".
				if (local.toLowerCase().startsWith(prefix)) {
					return local;
				}
				if (name != null && name.toLowerCase().startsWith(prefix)) {
					return name;
				}
				// The search is depth first, so a match inside an earlier child wins over a later
				// sibling. The null fallback lets the search go on with the remaining siblings.
				String deeper = findSection(e, prefix, null);
				if (deeper != null) {
					return deeper;
				}
			}
		}
		return dflt;
	}
}
