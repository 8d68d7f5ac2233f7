package telnerex.cte.common.xml;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.Base64;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

/**
 * Writes an object as XML by reflection over its fields (superclass first): the root element is
 * named <Subsystem>_<ClassName> after the registered subsystem packages, simple fields become
 * attributes, objects, lists, arrays and maps become child elements named after the field.
 * XMLDecoder reads the same form back.
 */
public class XMLEncoder {

	public static final String XML_HEADER = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";

	/** Attribute naming the value's class where it differs from the field's declared type. */
	static final String CLASS_ATTRIBUTE = "_class";

	/** Attribute holding the key of a map entry. */
	static final String KEY_ATTRIBUTE = "_key";

	/** Element name of the items of a list held inside another list or map. */
	static final String ITEM_ELEMENT = "item";

	private final Document document;

	/**
	 * The objects whose fields are being written on the current branch, compared by identity so
	 * that equal but distinct objects are each written. An entry leaves when its fields are done,
	 * so an object reached from two sibling branches is written both times.
	 */
	private final IdentityHashMap<Object, Object> path = new IdentityHashMap<Object, Object>();

	XMLEncoder(Document document) {
		this.document = document;
	}

	public static String encode(Object object) {
		return encode(object, false);
	}

	public static String encode(Object object, boolean formatted) {
		// The formatted form puts the root on its own line under the header.
		return XML_HEADER + (formatted ? "\n" : "") + encodeWithoutXmlHeader(object, formatted);
	}

	public static String encodeWithoutXmlHeader(Object object) {
		return encodeWithoutXmlHeader(object, false);
	}

	static String encodeWithoutXmlHeader(Object object, boolean formatted) {
		StringBuilder out = new StringBuilder();
		write(out, toElement(object), formatted, 0);
		return out.toString();
	}

	/** The DOM form of an object; its root is named after the object's class. */
	static Element toElement(Object object) {
		// A null object has no class to name the root after.
		if (object == null)
			throw new IllegalArgumentException("null cannot be encoded");
		XMLEncoder encoder = new XMLEncoder(newDocument());
		Element root = encoder.document.createElement(XMLDecoder.getTagName(object.getClass()));
		encoder.document.appendChild(root);
		encoder.writeValue(root, object.getClass(), object);
		return root;
	}

	static Document newDocument() {
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		} catch (ParserConfigurationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Fills the element with the value: text for a simple value, else attributes and children. */
	private void writeValue(Element element, Class<?> declared, Object value) {
		// A constant with a body has an anonymous subclass as its getClass(), so valueClass gives
		// its enum to name it by.
		Class<?> cls = valueClass(value);
		// Boxing keeps an int field that holds an Integer from getting a _class attribute. Items
		// and values declared as Object always get one.
		if (cls != boxed(declared))
			element.setAttribute(CLASS_ATTRIBUTE, XMLDecoder.getTagName(cls));
		switch (FieldType.of(cls)) {
			case SIMPLE:
				element.setTextContent(EncoderUtil.toText(value));
				break;
			case BYTES:
				element.setTextContent(Base64.getEncoder().encodeToString((byte[]) value));
				break;
			case COLLECTION:
				// Nested items are declared Object, so each one carries _class.
				for (Object item : (Collection<?>) value)
					addChild(element, ITEM_ELEMENT, Object.class, item);
				break;
			case ARRAY:
				for (int i = 0; i < Array.getLength(value); i++)
					addChild(element, ITEM_ELEMENT, cls.getComponentType(), Array.get(value, i));
				break;
			case MAP:
				writeMap(element, ITEM_ELEMENT, Object.class, Object.class, (Map<?, ?>) value);
				break;
			default:
				writeFields(element, value);
		}
	}

	/** The class a value is written as: an enum constant with a body counts as its enum. */
	static Class<?> valueClass(Object value) {
		return value instanceof Enum ? ((Enum<?>) value).getDeclaringClass() : value.getClass();
	}

	static Class<?> boxed(Class<?> type) {
		if (!type.isPrimitive())
			return type;
		if (type == int.class)
			return Integer.class;
		if (type == long.class)
			return Long.class;
		if (type == boolean.class)
			return Boolean.class;
		if (type == double.class)
			return Double.class;
		if (type == float.class)
			return Float.class;
		if (type == short.class)
			return Short.class;
		if (type == byte.class)
			return Byte.class;
		return Character.class;
	}

	private void writeFields(Element element, Object object) {
		// The element for a back reference is left with no attributes or children.
		if (path.containsKey(object))
			return; // a reference back to an object being written: written once only
		path.put(object, object);
		try {
			for (Field field : EncoderUtil.getFields(object.getClass())) {
				Object value = field.get(object);
				// A null field writes neither an attribute nor a child, so it reads back as
				// absent.
				if (value == null)
					continue;
				String name = field.getName();
				Class<?> type = field.getType();
				switch (FieldType.of(field)) {
					case SIMPLE:
						element.setAttribute(name, EncoderUtil.toText(value));
						break;
					case BYTES:
						element.setAttribute(name, Base64.getEncoder().encodeToString((byte[]) value));
						break;
					case COLLECTION:
						// The first type argument is the item type, e.g. List<Point> gives Point,
						// so Point items carry no _class.
						Class<?> itemType = EncoderUtil.getTypeArgument(field.getGenericType(), 0);
						for (Object item : (Collection<?>) value)
							addChild(element, name, itemType, item);
						break;
					case ARRAY:
						for (int i = 0; i < Array.getLength(value); i++)
							addChild(element, name, type.getComponentType(), Array.get(value, i));
						break;
					case MAP:
						writeMap(element, name, EncoderUtil.getTypeArgument(field.getGenericType(), 0),
								EncoderUtil.getTypeArgument(field.getGenericType(), 1), (Map<?, ?>) value);
						break;
					default:
						addChild(element, name, type, value);
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		} finally {
			// Removed in finally so that the object counts as written only while its own fields
			// are.
			path.remove(object);
		}
	}

	private void writeMap(Element element, String name, Class<?> keyType, Class<?> valueType, Map<?, ?> map) {
		for (Map.Entry<?, ?> entry : map.entrySet()) {
			// Entries with a null key or value write nothing at all.
			if (entry.getKey() == null || entry.getValue() == null)
				continue;
			Element child = addChild(element, name, valueType, entry.getValue());
			// The key is kept only as text in _key on the value's element.
			child.setAttribute(KEY_ATTRIBUTE, EncoderUtil.toText(entry.getKey()));
		}
	}

	private Element addChild(Element parent, String name, Class<?> declared, Object value) {
		Element child = document.createElement(name);
		parent.appendChild(child);
		// A null item in a collection or array still gets an empty element, so the positions of
		// the items after it are kept.
		if (value != null)
			writeValue(child, declared, value);
		return child;
	}

	/** Writes an element as text, indented by tabs when formatted. */
	static void write(StringBuilder out, Element element, boolean formatted, int depth) {
		if (formatted) {
			for (int i = 0; i < depth; i++)
				out.append('\t');
		}
		out.append('<').append(element.getTagName());
		NamedNodeMap attributes = element.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++) {
			Attr attr = (Attr) attributes.item(i);
			out.append(' ').append(attr.getName()).append("=\"");
			escape(out, attr.getValue(), true);
			out.append('"');
		}
		NodeList children = element.getChildNodes();
		if (children.getLength() == 0) {
			out.append("/>");
		} else if (children.getLength() == 1 && children.item(0).getNodeType() == Node.TEXT_NODE) {
			out.append('>');
			escape(out, children.item(0).getNodeValue(), false);
			out.append("</").append(element.getTagName()).append('>');
		} else {
			out.append('>');
			for (int i = 0; i < children.getLength(); i++) {
				// Only element children are written when there are several children; text nodes
				// among them are dropped.
				if (children.item(i) instanceof Element) {
					if (formatted)
						out.append('\n');
					write(out, (Element) children.item(i), formatted, depth + 1);
				}
			}
			if (formatted) {
				out.append('\n');
				for (int i = 0; i < depth; i++)
					out.append('\t');
			}
			out.append("</").append(element.getTagName()).append('>');
		}
	}

	private static void escape(StringBuilder out, String text, boolean attribute) {
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
				case '<':
					out.append("&lt;");
					break;
				case '>':
					out.append("&gt;");
					break;
				case '&':
					out.append("&amp;");
					break;
				case '"':
					// A quote needs escaping only in attributes, which this writer delimits with
					// double quotes.
					out.append(attribute ? "&quot;" : "\"");
					break;
				case '\n':
				case '\r':
				case '\t':
					// An XML parser turns literal newlines and tabs in attribute values into
					// spaces, so they go as character references, e.g. '\n' as "&#10;".
					if (attribute)
						out.append("&#").append((int) c).append(';');
					else
						out.append(c);
					break;
				default:
					if (c >= 0x20)
						out.append(c); // other control characters cannot stand in XML 1.0
			}
		}
	}
}
