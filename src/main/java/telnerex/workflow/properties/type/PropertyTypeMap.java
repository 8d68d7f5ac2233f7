/*
 * Registers each property type under two keys, its java class name and the string form of its
 * schema type, in a LinkedHashMap that keeps registration order. getCVType tries an input's keys
 * in turn and returns a copy, so a caller never shares the registered instance. getTypes walks the
 * same map and drops the second entry of each type. A process-wide instance is built lazily from
 * the assigned context unless setInstance supplied one first.
 */
package telnerex.workflow.properties.type;

import telnerex.commcell.CommCellAware;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.App.XMLSchema;
import telnerex.workflow.WorkflowStringBank;
import telnerex.workflow.node.JDomNode;
import telnerex.workflow.properties.comp.CVCellEditor;
import telnerex.workflow.properties.comp.SchemaPropertyRow;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * The property types the workflow editors know, found by an input's java type, class name or
 * schema type. One map per session (set by WorkflowsNode); each lookup returns a fresh copy.
 */
public class PropertyTypeMap {

	/**
	 * Namespace of the plain value types' schema names, so an int property's type string is this
	 * namespace in braces followed by int.
	 */
	public static final String XSD_NAMESPACE = "http://www.w3.org/2001/XMLSchema";

	private static PropertyTypeMap instance;

	private final IContext context;

	/**
	 * Both keys of a type point at the same instance, and a later register with an equal key
	 * replaces the earlier entry.
	 */
	private final Map<String, CVType> types = new LinkedHashMap<String, CVType>();

	public PropertyTypeMap(IContext context) {
		this.context = context;
		register(new GenericType(String.class, "string"));
		register(new GenericType(Integer.class, "int"));
		register(new GenericType(Long.class, "long"));
		register(new GenericType(Double.class, "double"));
		register(new GenericType(Boolean.class, "boolean"));
		register(new CommCellEntityType(context));
		register(new CredentialEntityType(context));
		register(new UserEntityType(context));
		register(new UserGroupEntityType(context));
		register(new WorkflowEntityType(context));
		register(new SchedulePolicyEntityType(context));
	}

	/**
	 * Synchronized so that two threads asking first build only one map; after setInstance(null)
	 * the next call builds a new one.
	 */
	public static synchronized PropertyTypeMap getInstance() {
		if (instance == null)
			instance = new PropertyTypeMap(CommCellAware.ASSIGNED);
		return instance;
	}

	public static synchronized void setInstance(PropertyTypeMap map) {
		instance = map;
	}

	public IContext getContext() {
		return context;
	}

	/**
	 * QName.toString gives {namespace}localPart, so Integer is found under java.lang.Integer and
	 * under the XSD namespace in braces plus int, and an entity type under its package in braces
	 * plus its simple name.
	 */
	private void register(CVType type) {
		types.put(type.getJavaType().getName(), type);
		types.put(type.getType().toString(), type);
	}

	/** The types in the order they are offered (each once). */
	public List<CVType> getTypes() {
		// Each type sits under two keys, so contains keeps only its first appearance; contains
		// uses equals, which compares the java type for GenericType and identity for the entity
		// types. The result is string, int, long, double, boolean, then the entity types in
		// registration order.
		List<CVType> list = new ArrayList<CVType>();
		for (CVType type : types.values()) {
			if (!list.contains(type))
				list.add(type);
		}
		return list;
	}

	/** The type of an input, by its java type, then its class name, then its schema type; null if unknown. */
	public CVType getCVType(XMLSchema entry) {
		if (entry == null)
			return null;
		// Input type is tried before class name, and class name before schema type; a null or
		// unregistered key falls through to the next, and a miss on all three gives null.
		for (String key : new String[] { entry.getInputType(), entry.getClassName(), entry.getType() }) {
			if (key != null && types.containsKey(key))
				return types.get(key).copy();
		}
		return null;
	}

	/** A plain value type: text that must parse as its java type. */
	static class GenericType extends CVType {

		/**
		 * Fixed per instance; copy makes a new one with the same pair.
		 */
		private final Class<?> javaType;
		private final String xsdName;

		GenericType(Class<?> javaType, String xsdName) {
			this.javaType = javaType;
			this.xsdName = xsdName;
		}

		@Override
		public CVType copy() {
			return new GenericType(javaType, xsdName);
		}

		@Override
		public boolean valid(String value) {
			try {
				// Only the numeric and boolean types are parsed, after trimming: " 42 " passes for
				// Integer but "4.2" does not, and "1e3" passes for Double. String accepts any
				// text. Boolean accepts true or false in any case, e.g. "TRUE", but not "yes".
				if (javaType == Integer.class)
					Integer.parseInt(value.trim());
				else if (javaType == Long.class)
					Long.parseLong(value.trim());
				else if (javaType == Double.class)
					Double.parseDouble(value.trim());
				else if (javaType == Boolean.class)
					return "true".equalsIgnoreCase(value.trim()) || "false".equalsIgnoreCase(value.trim());
				return true;
			} catch (NumberFormatException e) {
				return false;
			}
		}

		@Override
		public String getInvalidMessage() {
			return WorkflowStringBank.Invalid_Value.getI18n();
		}

		@Override
		public boolean isEditable() {
			return true;
		}

		@Override
		public Class getJavaType() {
			return javaType;
		}

		@Override
		public boolean isGeneric() {
			return true;
		}

		@Override
		public QName getType() {
			return new QName(XSD_NAMESPACE, xsdName);
		}

		@Override
		public CVCellEditor getEditor(SchemaPropertyRow row) {
			return null;
		}

		@Override
		public Object toPropertyValue(JDomNode e) {
			return e.getValue();
		}

		@Override
		public Object fromValue(Object value) {
			// Null becomes the empty string and anything else its String.valueOf form, e.g.
			// Integer 7 gives "7".
			return value == null ? "" : String.valueOf(value);
		}

		@Override
		public boolean equals(Object obj) {
			// Equality rests on the java type alone, so getTypes treats the two map entries of one
			// type, or a copy of it, as the same; hashCode uses the same field.
			return obj instanceof GenericType && ((GenericType) obj).javaType == javaType;
		}

		@Override
		public int hashCode() {
			return javaType.hashCode();
		}
	}
}
