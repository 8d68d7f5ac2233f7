package telnerex.workflow.properties.comp;

import telnerex.msgs.App.XMLSchema;
import telnerex.workflow.WorkflowStringBank;
import telnerex.workflow.node.ElementNode;
import telnerex.workflow.node.JDomNode;
import telnerex.workflow.properties.type.CVType;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.jdom2.Element;

/**
 * One row of the workflow property editor: an input definition (XMLSchema) and its values, the
 * child elements named after the input under the element of the parent row. A structure input
 * holds its own element with the rows of its children; the root row holds the inputs element.
 */
public class SchemaPropertyRow {

	/** Expression and script values, which are stored as typed and never checked against a type. */
	public static final String EXPRESSION = "(?i)(xpath:|java:|js:|jython:|csdb:|\\{)\\{[\\S\\s]*(}}|}|}:java|}:js|}:jython)";

	private final XMLSchema schema;
	private final Element rootElement;
	private final CVType type;
	private final boolean readOnly;
	/**
	 * Only addChild sets this; null marks the root row.
	 */
	private SchemaPropertyRow parent;
	private final List<SchemaPropertyRow> children = new ArrayList<SchemaPropertyRow>();
	private final Vector<Object> optionals = new Vector<Object>();
	private Component parentComponent;

	/** The root row over the inputs element. */
	public SchemaPropertyRow(XMLSchema schema, Element inputs, boolean readOnly) {
		this.schema = schema;
		this.rootElement = inputs;
		this.type = null;
		this.readOnly = readOnly;
	}

	/** A row for one input; its values live under the parent's element. */
	public SchemaPropertyRow(XMLSchema schema, CVType type, boolean readOnly) {
		this.schema = schema;
		this.rootElement = null;
		this.type = type;
		this.readOnly = readOnly;
	}

	public XMLSchema getSchema() {
		return schema;
	}

	public CVType getType() {
		return type;
	}

	public SchemaPropertyRow getParent() {
		return parent;
	}

	public List<SchemaPropertyRow> getChildren() {
		return children;
	}

	public void addChild(SchemaPropertyRow row) {
		row.parent = this;
		children.add(row);
	}

	public boolean isRoot() {
		return parent == null;
	}

	/** The root row of the tree this row belongs to. */
	public SchemaPropertyRow getSchemaTree() {
		SchemaPropertyRow row = this;
		while (row.parent != null)
			row = row.parent;
		return row;
	}

	/** Values offered besides the type's own (the tokens of the tree, e.g. $%CLIENT_NAME%$). */
	public Vector<Object> getOptionals() {
		// Every row returns the root's own vector, so a change made through any row affects the
		// whole tree.
		return isRoot() ? optionals : getSchemaTree().getOptionals();
	}

	public Component getParentComponent() {
		return isRoot() ? parentComponent : getSchemaTree().getParentComponent();
	}

	public void setParentComponent(Component parentComponent) {
		this.parentComponent = parentComponent;
	}

	public int getLevel() {
		return parent == null ? 0 : parent.getLevel() + 1;
	}

	public String getName() {
		return schema.getInputName() != null ? schema.getInputName() : schema.getName();
	}

	public String getDisplayName() {
		String name = schema.getDisplayName();
		return name == null || name.trim().isEmpty() ? getName() : name;
	}

	public String getDocumentation() {
		return schema.getDocumentation() == null ? "" : schema.getDocumentation();
	}

	public boolean isStructure() {
		// This depends on children, so a row counts as a leaf until its first addChild. That
		// changes where its values live.
		return !children.isEmpty();
	}

	public boolean isList() {
		return schema.getListType();
	}

	public boolean isRequired() {
		return schema.getRequired();
	}

	public boolean isEditable() {
		if (readOnly || schema.getReadOnly() || isStructure())
			return false;
		List<Element> values = getValueElements();
		// The first value element decides; a row with no values yet counts as editable.
		return values.isEmpty() || new ElementNode(values.get(0)).isEditable();
	}

	/** The element that holds this row's values (structure and root rows: their own element). */
	public Element getElement() {
		if (rootElement != null)
			return rootElement;
		Element holder = parent.getElement();
		if (!isStructure())
			return holder;
		// A structure's own element is created on first access, so merely reading it can add an
		// empty element to the document.
		Element own = holder.getChild(getName());
		if (own == null) {
			own = new Element(getName());
			holder.addContent(own);
		}
		return own;
	}

	public List<Element> getValueElements() {
		if (isRoot() || isStructure())
			return new ArrayList<Element>();
		// A copy, so callers can remove these elements from the holder while they loop over it, as
		// setValue does.
		return new ArrayList<Element>(parent.getElement().getChildren(getName()));
	}

	/** The values as the editor shows them. */
	public List<String> getValues() {
		List<String> values = new ArrayList<String>();
		for (Element element : getValueElements()) {
			// A childless element whose text is an expression, e.g. "xpath:{/a}" or "{{x}}", is
			// shown as typed and not through the type.
			boolean expression = element.getChildren().isEmpty() && element.getTextTrim().matches(EXPRESSION);
			if (type != null && !type.isGeneric() && !expression)
				values.add(String.valueOf(type.toPropertyValue(new ElementNode(element))));
			else
				values.add(element.getText());
		}
		return values;
	}

	/** The shown value: the values of a list joined by commas. */
	public String getValue() {
		StringBuilder text = new StringBuilder();
		for (String value : getValues()) {
			if (text.length() > 0)
				text.append(", ");
			text.append(value);
		}
		return text.toString();
	}

	/**
	 * Stores a value from the editor in place of the old ones: a list takes comma-separated text,
	 * each part converted by the type; an entity node is stored under the input's name.
	 */
	public void setValue(Object value) {
		if (isRoot() || isStructure())
			return;
		List<Object> parts = new ArrayList<Object>();
		// List text is split on commas and trimmed, and empty parts are dropped: "a, ,b" gives "a"
		// and "b".
		if (isList() && value instanceof String) {
			for (String part : ((String) value).split(","))
				if (!part.trim().isEmpty())
					parts.add(part.trim());
		} else if (value != null && !String.valueOf(value).isEmpty()) {
			parts.add(value);
		}
		Element holder = parent.getElement();
		List<Element> old = getValueElements();
		// New values go where the first old one stood, or at the end when there was none, so
		// sibling order is kept.
		int index = old.isEmpty() ? holder.getContentSize() : holder.indexOf(old.get(0));
		for (Element element : old)
			holder.removeContent(element);
		// Clearing a value that existed leaves one empty element in its place; clearing one that
		// never existed adds nothing.
		if (parts.isEmpty() && !old.isEmpty()) {
			holder.addContent(index, new Element(getName()));
			return;
		}
		for (Object part : parts) {
			Object stored = type == null ? String.valueOf(part) : type.fromValue(part);
			Element element;
			if (stored instanceof JDomNode) {
				// The type's node is cloned and renamed to the input's name, so the node itself is
				// never attached or changed.
				element = ((JDomNode) stored).getElement().clone();
				element.setName(getName());
			} else {
				element = new Element(getName()).setText(String.valueOf(stored));
			}
			holder.addContent(index++, element);
		}
	}

	/** Whether the values satisfy the input: present when required, accepted by the type. */
	public boolean isValid() {
		if (isStructure()) {
			for (SchemaPropertyRow child : children)
				if (!child.isValid())
					return false;
			return true;
		}
		List<String> values = getValues();
		boolean empty = true;
		for (String value : values) {
			if (value.trim().isEmpty())
				continue;
			empty = false;
			// Expressions and tokens are accepted without asking the type; every value is checked
			// trimmed.
			if (type != null && !value.trim().matches(EXPRESSION) && !getOptionals().contains(value.trim()) && !type.valid(value.trim()))
				return false;
		}
		// When no value is present the row fails only if the input is required.
		return !(isRequired() && empty);
	}

	public String getInvalidMessage() {
		// A missing required value is reported before any type message, without checking which one
		// actually failed.
		if (isRequired() && getValue().trim().isEmpty())
			return WorkflowStringBank.MissingRequiredInputs.getI18n();
		return type == null ? WorkflowStringBank.Invalid_Value.getI18n() : type.getInvalidMessage();
	}

	@Override
	public String toString() {
		return getDisplayName();
	}
}
