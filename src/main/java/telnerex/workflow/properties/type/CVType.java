package telnerex.workflow.properties.type;

import telnerex.workflow.node.JDomNode;
import telnerex.workflow.properties.comp.CVCellEditor;
import telnerex.workflow.properties.comp.SchemaPropertyRow;

import javax.xml.namespace.QName;

/**
 * The type of a workflow property: how its text is checked, which editor edits it and how a
 * value passes between the editor and the stored input node.
 */
public abstract class CVType {

	/** A fresh instance of the same type for another property. */
	public abstract CVType copy();

	/**
	 * Checks text the user typed. When it fails, getInvalidMessage gives the text to show.
	 */
	public abstract boolean valid(String value);

	public abstract String getInvalidMessage();

	/** Whether the user may type a value rather than only pick one. */
	public abstract boolean isEditable();

	/**
	 * Its class name is a lookup key in PropertyTypeMap, and its simple name is the default
	 * display name.
	 */
	public abstract Class getJavaType();

	/** True for the plain value types, false for CommCell entities. */
	public abstract boolean isGeneric();

	/** The schema type name; its string form is what an input's type holds. */
	public abstract QName getType();

	/** The cell editor for the property, null for the plain text editor. */
	public abstract CVCellEditor getEditor(SchemaPropertyRow row);

	/** The value the editor shows for a stored node. */
	public abstract Object toPropertyValue(JDomNode e);

	/** The value to store for what the editor holds: a String, or a JDomNode for an entity. */
	public abstract Object fromValue(Object value);

	/** The name the type is offered under. */
	public String getDisplayName() {
		// For example, Integer is offered as "Integer".
		return getJavaType().getSimpleName();
	}

	@Override
	public String toString() {
		return getDisplayName();
	}
}
