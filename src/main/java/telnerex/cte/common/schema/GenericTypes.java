package telnerex.cte.common.schema;

import javax.xml.namespace.QName;

/**
 * The built-in (XML Schema) types of workflow and query inputs, by their type names.
 */
public enum GenericTypes {
	/**
	 * INTEGER maps to Long, not Integer; INT is the one that maps to Integer.
	 */
	STRING("string", String.class), BOOLEAN("boolean", Boolean.class), INTEGER("integer", Long.class), INT("int", Integer.class),
	LONG("long", Long.class), SHORT("short", Short.class), DOUBLE("double", Double.class), FLOAT("float", Float.class),
	DECIMAL("decimal", java.math.BigDecimal.class), DATETIME("dateTime", java.util.Date.class), DATE("date", java.util.Date.class),
	TIME("time", java.util.Date.class), BASE64BINARY("base64Binary", byte[].class), ANYTYPE("anyType", Object.class);

	/** The namespace of the XML Schema types. */
	public static final String XSD_NAMESPACE = "http://www.w3.org/2001/XMLSchema";

	private final String localName;

	private final Class<?> javaType;

	GenericTypes(String localName, Class<?> javaType) {
		this.localName = localName;
		this.javaType = javaType;
	}

	/** @return The type's name (its local name: "dateTime", "date"...). */
	public QName getName() {
		// This QName has no namespace, so it is not equal to getQualifiedName() for the same type.
		return new QName(localName);
	}

	/** @return The type's qualified name in the XML Schema namespace. */
	public QName getQualifiedName() {
		return new QName(XSD_NAMESPACE, localName, "xs");
	}

	public Class<?> getJavaType() {
		return javaType;
	}

	/** @return The type of that name ("dateTime", "xs:dateTime" or "{ns}dateTime"), or null. */
	public static GenericTypes forName(String name) {
		if (name == null) {
			return null;
		}
		// In "{urn:a}date" the ':' lies inside the namespace, so the name starts after the later
		// of '}' and ':'. When neither is present, the whole name is used.
		String local = name.substring(Math.max(name.lastIndexOf('}'), name.lastIndexOf(':')) + 1);
		for (GenericTypes t : values()) {
			// Case is ignored, so "DATETIME" finds DATETIME.
			if (t.localName.equalsIgnoreCase(local)) {
				return t;
			}
		}
		return null;
	}

	@Override
	public String toString() {
		return localName;
	}
}
