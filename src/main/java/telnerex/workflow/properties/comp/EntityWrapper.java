package telnerex.workflow.properties.comp;

import telnerex.cte.common.xml.XMLDecoder;
import telnerex.cte.common.xml.XMLEncoder;
import telnerex.cte.util.Logger;
import telnerex.workflow.node.ElementNode;
import telnerex.workflow.node.JDomNode;

import java.io.StringReader;

import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;
import org.jdom2.output.XMLOutputter;

/**
 * Base of the wrappers that show a CommCell entity in the workflow property editors and write it
 * as a workflow input value: the entity's fields as child elements, its class in the "class"
 * attribute (which PropertyNode reads back).
 */
public abstract class EntityWrapper<T> {

	public static final String CLASS_ATTRIBUTE = "class";

	private final T entity;

	protected EntityWrapper(T entity) {
		this.entity = entity;
	}

	public T getEntity() {
		return entity;
	}

	/** The entity as an input value node named after its class. */
	public JDomNode toNode() {
		Element element;
		try {
			// detach frees the root from its parsed document so it can be added under another
			// element.
			element = new SAXBuilder().build(new StringReader(XMLEncoder.encodeWithoutXmlHeader(entity))).getRootElement().detach();
		} catch (Exception e) {
			Logger.instance().println("EntityWrapper: cannot encode " + entity + ": " + e);
			// On failure an empty element carrying only the name and class is returned. The
			// entity's fields are lost, but the input remains.
			element = new Element(entity.getClass().getSimpleName());
		}
		// Set even after a successful encode, so the element is always named after the class's
		// simple name, e.g. ClientEntity.
		element.setName(entity.getClass().getSimpleName());
		element.setAttribute(CLASS_ATTRIBUTE, entity.getClass().getName());
		return new ElementNode(element);
	}

	/** Reads the fields of a value node into the entity (unknown children are skipped). */
	protected static <E> E read(JDomNode node, E entity) {
		if (node != null && node.getElement() != null) {
			Element copy = node.getElement().clone();
			// Working on a copy keeps the class attribute out of the decoded XML and leaves the
			// node's own element unchanged.
			copy.removeAttribute(CLASS_ATTRIBUTE);
			XMLDecoder.decode(new XMLOutputter().outputString(copy), entity);
		}
		return entity;
	}

	protected static String text(String value) {
		return value == null ? "" : value;
	}

	@Override
	public boolean equals(Object obj) {
		// Equality and hash follow the shown text, ignoring case, so "Server1" and "SERVER1" count
		// as one value. The two methods must change together.
		return obj != null && obj.getClass() == getClass() && toString().equalsIgnoreCase(obj.toString());
	}

	@Override
	public int hashCode() {
		return toString().toLowerCase().hashCode();
	}
}
