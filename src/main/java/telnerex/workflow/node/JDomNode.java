package telnerex.workflow.node;

import java.util.ArrayList;
import java.util.List;

import org.jdom2.Element;

/**
 * A node of a workflow input document (a JDOM element): its text value, its child nodes and the
 * editable flag the forms read.
 */
public abstract class JDomNode {

	/** Attribute marking a stored value the user may not change. */
	public static final String EDITABLE_ATTRIBUTE = "editable";

	public abstract Element getElement();

	public String getName() {
		return getElement().getName();
	}

	/** The trimmed text of the node, "" when it has none. */
	public String getValue() {
		// JDOM trims only leading and trailing whitespace. A value set with surrounding spaces
		// comes back without them.
		return getElement().getTextTrim();
	}

	public void setValue(String value) {
		// A null value is stored as empty text, so getValue then returns "".
		getElement().setText(value == null ? "" : value);
	}

	/** A value is editable unless its element says editable="false". */
	public boolean isEditable() {
		// The comparison ignores case, and a missing attribute counts as editable.
		return !"false".equalsIgnoreCase(getElement().getAttributeValue(EDITABLE_ATTRIBUTE));
	}

	public void setEditable(boolean editable) {
		// Removing the attribute, rather than writing "true", keeps editable values free of it.
		if (editable)
			getElement().removeAttribute(EDITABLE_ATTRIBUTE);
		else
			getElement().setAttribute(EDITABLE_ATTRIBUTE, "false");
	}

	public String getAttribute(String name) {
		return getElement().getAttributeValue(name);
	}

	public List<JDomNode> getChildren() {
		List<JDomNode> list = new ArrayList<JDomNode>();
		// Builds new wrappers on each call. Adding to the list leaves the element alone, but
		// changes made through its nodes reach the document.
		for (Element child : getElement().getChildren())
			list.add(new ElementNode(child));
		return list;
	}

	@Override
	public String toString() {
		return getValue();
	}
}
