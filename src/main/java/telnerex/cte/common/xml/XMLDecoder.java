/*
 * Turns XML text back into objects by reflection, the reverse of the tag names getTagName builds.
 * The root tag is resolved to a class through the subsystem and package pairs that
 * registerSubSystem stores; readValue then picks by FieldType: simple values come from text, bytes
 * from Base64, collections, arrays and maps from child elements, and other objects are built by
 * their no-argument constructor and filled by readFields from attributes and children named after
 * fields. The three static maps are shared by every decoder and thread, so a subsystem must be
 * registered before its tags are read. readDocument cuts a character stream into single documents
 * for decode(XMLDecoder, Reader).
 */
package telnerex.cte.common.xml;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

/**
 * Reads back the XML that XMLEncoder writes: the root element's name <Subsystem>_<ClassName>
 * gives the class through the packages registered by each subsystem's reference class, the
 * attributes and child elements fill the fields of the same names. A message names only the
 * project's own classes and the JDK's values, lists and maps; any other class is refused.
 */
public class XMLDecoder {

	private static final Map<String, String> subSystemPackages = new ConcurrentHashMap<String, String>();

	/**
	 * Reverse of subSystemPackages, written in the same call; a package registered under two
	 * subsystems keeps only the later name here, while both names still resolve to it.
	 */
	private static final Map<String, String> packageSubSystems = new ConcurrentHashMap<String, String>();

	/**
	 * Filled only after a class passes readable, so a refused tag is looked up and refused again
	 * on each use.
	 */
	private static final Map<String, Class<?>> tagClasses = new ConcurrentHashMap<String, Class<?>>();

	/**
	 * String[] becomes "java.lang.String-Array"; an array of arrays stacks the suffix twice.
	 */
	private static final String ARRAY_SUFFIX = "-Array";

	/**
	 * decode(XMLDecoder, Reader) returns this field after setObject, so an override of setObject
	 * that does not call this one changes what that method returns.
	 */
	private Object object;

	public XMLDecoder() {
	}

	/** Makes the classes of a package known under the subsystem's name. */
	public static void registerSubSystem(String subsystem, String packageName) {
		subSystemPackages.put(subsystem, packageName);
		packageSubSystems.put(packageName, subsystem);
	}

	/** Called with each object read through decode(XMLDecoder, Reader). */
	protected void setObject(Object object) {
		this.object = object;
	}

	/** The element name of a class: <Subsystem>_<Name> in a registered package, else the full name. */
	static String getTagName(Class<?> cls) {
		// Arrays are named after their component type, recursively.
		if (cls.isArray())
			return getTagName(cls.getComponentType()) + ARRAY_SUFFIX;
		// int and Integer share the boxed name, so a primitive reads back as its wrapper.
		if (cls.isPrimitive())
			return XMLEncoder.boxed(cls).getName();
		String pkg = cls.getPackage() == null ? "" : cls.getPackage().getName();
		String subsystem = packageSubSystems.get(pkg);
		// A registered package "a.b" under "X" turns class a.b.Outer$Inner into "X_Outer.Inner";
		// the package is matched exactly, so subpackages of a.b are not covered.
		if (subsystem != null)
			return subsystem + "_" + cls.getName().substring(pkg.length() + 1).replace('$', '.');
		return cls.getName().replace('$', '.');
	}

	static Class<?> getClassForTag(String tag) {
		Class<?> cls = tagClasses.get(tag);
		if (cls != null)
			return cls;
		// The component class is resolved first and a zero-length array of it gives the array
		// class.
		if (tag.endsWith(ARRAY_SUFFIX)) {
			cls = Array.newInstance(getClassForTag(tag.substring(0, tag.length() - ARRAY_SUFFIX.length())), 0).getClass();
		} else {
			// sep > 0 needs at least one character before the underscore; an unknown prefix leaves
			// the whole tag to be loaded as a full class name.
			int sep = tag.indexOf('_');
			String pkg = sep > 0 ? subSystemPackages.get(tag.substring(0, sep)) : null;
			// "X_Outer.Inner" with X registered as "a.b" becomes "a.b.Outer$Inner".
			String name = pkg != null ? pkg + "." + tag.substring(sep + 1).replace('.', '$') : tag;
			cls = forName(name);
		}
		// Unloadable or refused classes throw here and are never cached.
		if (cls == null || !readable(cls))
			throw new IllegalArgumentException("No class for element " + tag);
		tagClasses.put(tag, cls);
		return cls;
	}

	/** Whether a message may name the class: the project's own classes, and the JDK's values, lists and maps. */
	private static boolean readable(Class<?> cls) {
		// An array is judged by its component type, so arrays of arrays of project classes pass.
		if (cls.isArray())
			return readable(cls.getComponentType());
		FieldType type = FieldType.of(cls);
		// Classes under java.util pass only when FieldType sees them as collections, maps or
		// another non-object kind.
		return cls.getName().startsWith("telnerex.") || cls == Object.class || type == FieldType.SIMPLE
				|| (type != FieldType.OBJECT && cls.getName().startsWith("java.util."));
	}

	/** Loads the class, reading trailing dotted parts as nested classes where needed. */
	private static Class<?> forName(String name) {
		// "a.b.Outer.Inner" is tried as given, then as "a.b.Outer$Inner", then "a.b$Outer$Inner",
		// moving one dot at a time until none is left; false keeps static initializers from
		// running during the lookup.
		while (true) {
			try {
				return Class.forName(name, false, XMLDecoder.class.getClassLoader());
			} catch (ClassNotFoundException e) {
				int dot = name.lastIndexOf('.');
				if (dot < 0)
					return null;
				name = name.substring(0, dot) + "$" + name.substring(dot + 1);
			}
		}
	}

	public static Object decode(String xml) {
		return decode(xml, null);
	}

	/** Reads the XML into target (whatever its root element is named), or into a new object when target is null. */
	public static Object decode(String xml, Object target) {
		// Trimming also drops whitespace before an XML declaration, which the parser would reject.
		if (xml == null || xml.trim().length() == 0)
			return null;
		return decode(parse(new InputSource(new StringReader(xml.trim()))), target);
	}

	public static Object decode(InputStream in, Object target) {
		return decode(parse(new InputSource(in)), target);
	}

	/**
	 * Reads one document from the reader, no further than its root element's end, so that several
	 * documents can follow each other on one stream. Returns null at the end of the stream.
	 */
	public static Object decode(XMLDecoder decoder, Reader reader) throws IOException {
		String xml = readDocument(reader);
		if (xml == null)
			return null;
		// Read with no target, so the root tag alone decides the class.
		decoder.setObject(decode(xml));
		return decoder.object;
	}

	static Object decode(Element root, Object target) {
		XMLDecoder decoder = new XMLDecoder();
		if (target == null)
			return decoder.readValue(root, Object.class, null, getClassForTag(root.getTagName()));
		// A plain object is filled in place and returned; its root tag is not checked against the
		// target's class.
		if (FieldType.of(target.getClass()) == FieldType.OBJECT) {
			decoder.readFields(root, target);
			return target;
		}
		// Collections, arrays and simple values are read as a new value of the target's class; the
		// target itself is left unchanged.
		return decoder.readValue(root, target.getClass(), null, target.getClass());
	}

	private static Element parse(InputSource source) {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// Entity references stay unexpanded, and an empty access list allows no protocol, so a
			// document naming an external DTD or schema fails to parse instead of loading it.
			factory.setExpandEntityReferences(false);
			factory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
			factory.setAttribute(XMLConstants.ACCESS_EXTERNAL_SCHEMA, "");
			DocumentBuilder builder = factory.newDocumentBuilder();
			// With no handler the parser uses its own default; fatal errors still arrive as
			// SAXException below.
			builder.setErrorHandler(null);
			Document document = builder.parse(source);
			return document.getDocumentElement();
		} catch (ParserConfigurationException | SAXException | IOException e) {
			throw new IllegalArgumentException("Not a readable XML message: " + e.getMessage(), e);
		}
	}

	/** The element's value as the given class (or the class its _class attribute names). */
	private Object readValue(Element element, Class<?> declared, Object parent, Class<?> cls) {
		// getAttribute returns an empty string when the attribute is absent.
		String named = element.getAttribute(XMLEncoder.CLASS_ATTRIBUTE);
		if (named.length() > 0) {
			cls = getClassForTag(named);
			// the console's own subclass of a message class (a CvEntity) that cannot be created is read as the message class
			if (declared != Object.class && declared.isAssignableFrom(cls) && !creatable(cls))
				cls = declared;
		} else if (cls == null)
			cls = declared;
		switch (FieldType.of(cls)) {
			case SIMPLE:
				// getTextContent joins the text of all descendants, not only direct text.
				return EncoderUtil.fromText(cls, element.getTextContent());
			case BYTES:
				// Trimmed because the basic Base64 decoder rejects surrounding whitespace.
				return Base64.getDecoder().decode(element.getTextContent().trim());
			case COLLECTION: {
				// Items are read with Object as their declared class, so each one's class comes
				// from its _class attribute; a child with no attributes and no children comes back
				// as its text.
				Collection<Object> items = newCollection(cls);
				for (Element child : children(element))
					items.add(readValue(child, Object.class, parent, null));
				return items;
			}
			case ARRAY: {
				List<Element> elements = children(element);
				// The length is the number of child elements; Array.set unboxes values into
				// primitive arrays.
				Object array = Array.newInstance(cls.getComponentType(), elements.size());
				for (int i = 0; i < elements.size(); i++)
					Array.set(array, i, readValue(elements.get(i), cls.getComponentType(), parent, null));
				return array;
			}
			case MAP: {
				Map<Object, Object> map = newMap(cls);
				for (Element child : children(element))
					map.put(child.getAttribute(XMLEncoder.KEY_ATTRIBUTE), readValue(child, Object.class, parent, null));
				return map;
			}
			default: {
				if (cls == Object.class && !element.hasAttributes() && children(element).isEmpty())
					return element.getTextContent();
				// The parent object is passed so an inner class gets its enclosing instance.
				Object value = newInstance(cls, parent);
				readFields(element, value);
				return value;
			}
		}
	}

	private void readFields(Element element, Object object) {
		Class<?> cls = object.getClass();
		try {
			NamedNodeMap attributes = element.getAttributes();
			for (int i = 0; i < attributes.getLength(); i++) {
				Attr attr = (Attr) attributes.item(i);
				// Attributes with no field of that name are skipped.
				Field field = EncoderUtil.getField(cls, attr.getName());
				if (field == null)
					continue;
				FieldType type = FieldType.of(field);
				// Only simple and byte fields can come from attributes; other kinds given as
				// attributes are ignored.
				if (type == FieldType.SIMPLE)
					field.set(object, EncoderUtil.fromText(field.getType(), attr.getValue()));
				else if (type == FieldType.BYTES)
					field.set(object, Base64.getDecoder().decode(attr.getValue()));
			}
			// A field initialised with [a] and children <items>b</items><items>c</items> ends as
			// [b, c]: the first child clears the existing collection or map and later ones append.
			Set<String> started = new HashSet<String>();
			// Arrays are gathered first because their length is known only after the last child;
			// the linked map keeps the order fields appear in.
			Map<Field, List<Object>> arrays = new LinkedHashMap<Field, List<Object>>();
			for (Element child : children(element)) {
				Field field = EncoderUtil.getField(cls, child.getTagName());
				if (field == null)
					continue;
				boolean first = started.add(field.getName());
				switch (FieldType.of(field)) {
					case COLLECTION: {
						@SuppressWarnings("unchecked")
						Collection<Object> items = (Collection<Object>) field.get(object);
						// A null collection is created from the field's declared type and stored,
						// so it needs no clearing.
						if (items == null) {
							items = newCollection(field.getType());
							field.set(object, items);
						} else if (first) {
							items.clear();
						}
						items.add(readValue(child, EncoderUtil.getTypeArgument(field.getGenericType(), 0), object, null));
						break;
					}
					case ARRAY: {
						List<Object> items = arrays.get(field);
						if (items == null)
							arrays.put(field, items = new ArrayList<Object>());
						items.add(readValue(child, field.getType().getComponentType(), object, null));
						break;
					}
					case MAP: {
						@SuppressWarnings("unchecked")
						Map<Object, Object> map = (Map<Object, Object>) field.get(object);
						if (map == null) {
							map = newMap(field.getType());
							field.set(object, map);
						} else if (first) {
							map.clear();
						}
						// For Map<Integer, ?> the key attribute "7" becomes Integer 7; keys of
						// non-simple types stay strings.
						Class<?> keyType = EncoderUtil.getTypeArgument(field.getGenericType(), 0);
						Object key = EncoderUtil.fromText(FieldType.isSimple(keyType) ? keyType : String.class,
								child.getAttribute(XMLEncoder.KEY_ATTRIBUTE));
						map.put(key, readValue(child, EncoderUtil.getTypeArgument(field.getGenericType(), 1), object, null));
						break;
					}
					default:
						// A single-valued field given several children keeps the last one.
						field.set(object, readValue(child, field.getType(), object, null));
				}
			}
			// An array field with no child elements keeps its existing value.
			for (Map.Entry<Field, List<Object>> entry : arrays.entrySet()) {
				Class<?> component = entry.getKey().getType().getComponentType();
				Object array = Array.newInstance(component, entry.getValue().size());
				for (int i = 0; i < entry.getValue().size(); i++)
					Array.set(array, i, entry.getValue().get(i));
				entry.getKey().set(object, array);
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Text, comment and whitespace nodes between elements are skipped.
	 */
	private static List<Element> children(Element element) {
		List<Element> list = new ArrayList<Element>();
		NodeList nodes = element.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			if (nodes.item(i).getNodeType() == Node.ELEMENT_NODE)
				list.add((Element) nodes.item(i));
		}
		return list;
	}

	@SuppressWarnings("unchecked")
	private static Collection<Object> newCollection(Class<?> type) {
		// Concrete types use their own no-argument constructor; SortedSet is tested before Set
		// because every SortedSet is a Set, and LinkedHashSet keeps document order.
		if (!type.isInterface() && !Modifier.isAbstract(type.getModifiers()))
			return (Collection<Object>) newInstance(type, null);
		if (SortedSet.class.isAssignableFrom(type))
			return new TreeSet<Object>();
		if (Set.class.isAssignableFrom(type))
			return new LinkedHashSet<Object>();
		return new ArrayList<Object>();
	}

	@SuppressWarnings("unchecked")
	private static Map<Object, Object> newMap(Class<?> type) {
		if (!type.isInterface() && !Modifier.isAbstract(type.getModifiers()))
			return (Map<Object, Object>) newInstance(type, null);
		if (SortedMap.class.isAssignableFrom(type))
			return new TreeMap<Object, Object>();
		return new HashMap<Object, Object>();
	}

	/** Whether the value can be read as the class (an object through newInstance). */
	private static boolean creatable(Class<?> cls) {
		if (FieldType.of(cls) != FieldType.OBJECT)
			return true;
		// The constructor of a non-static member class takes the enclosing instance as its one
		// parameter.
		int parameters = cls.isMemberClass() && !Modifier.isStatic(cls.getModifiers()) ? 1 : 0;
		for (Constructor<?> constructor : cls.getDeclaredConstructors()) {
			if (constructor.getParameterCount() == parameters)
				return true;
		}
		return false;
	}

	/** A new object through its no-argument constructor (an inner class gets the enclosing object). */
	private static Object newInstance(Class<?> cls, Object parent) {
		try {
			if (cls.isMemberClass() && !Modifier.isStatic(cls.getModifiers())) {
				Constructor<?> constructor = cls.getDeclaredConstructor(cls.getEnclosingClass());
				constructor.setAccessible(true);
				// A parent of another class is not passed, and the object gets a null enclosing
				// instance.
				Object outer = cls.getEnclosingClass().isInstance(parent) ? parent : null;
				return constructor.newInstance(outer);
			}
			Constructor<?> constructor = cls.getDeclaredConstructor();
			constructor.setAccessible(true);
			return constructor.newInstance();
		} catch (ReflectiveOperationException | RuntimeException e) {
			// Failures thrown by the constructor itself are wrapped here as well.
			throw new IllegalArgumentException("Cannot create " + cls.getName() + ": " + e, e);
		}
	}

	/** The text of one document: everything up to the end of its root element. */
	static String readDocument(Reader reader) throws IOException {
		StringBuilder xml = new StringBuilder();
		int depth = 0;
		boolean inRoot = false;
		int c;
		while ((c = reader.read()) != -1) {
			// Text before the root's first tag, such as whitespace between documents, is dropped.
			if (c != '<') {
				if (inRoot)
					xml.append((char) c);
				continue;
			}
			StringBuilder tag = new StringBuilder("<");
			char quote = 0;
			while ((c = reader.read()) != -1) {
				tag.append((char) c);
				// Comments and CDATA are read to their own terminator, so a '>' inside them does
				// not end the tag.
				if (tag.length() == 4 && tag.toString().equals("<!--")) {
					readUntil(reader, tag, "-->");
					break;
				}
				if (tag.length() == 9 && tag.toString().equals("<![CDATA[")) {
					readUntil(reader, tag, "]]>");
					break;
				}
				// A '>' inside a quoted attribute value does not end the tag.
				if (quote != 0) {
					if (c == quote)
						quote = 0;
				} else if (c == '"' || c == '\'') {
					quote = (char) c;
				} else if (c == '>') {
					break;
				}
			}
			// A stream that ends inside a tag yields null, and the partial text is discarded.
			if (c == -1)
				break;
			String text = tag.toString();
			// Processing instructions are always dropped; declarations, comments and CDATA are
			// kept only once the root has opened.
			if (text.startsWith("<?") || text.startsWith("<!")) {
				if (inRoot && !text.startsWith("<?"))
					xml.append(text);
				continue;
			}
			xml.append(text);
			inRoot = true;
			// "<a><b/></a>" moves depth 1, 1, 0 and returns after "</a>"; a self-closing root
			// returns at once.
			if (text.startsWith("</"))
				depth--;
			else if (!text.endsWith("/>"))
				depth++;
			if (depth == 0)
				return xml.toString();
		}
		return null;
	}

	private static void readUntil(Reader reader, StringBuilder out, String end) throws IOException {
		int c;
		while ((c = reader.read()) != -1) {
			out.append((char) c);
			// Only the tail of the buffer is compared, so the end marker is found however long the
			// comment or CDATA is; at end of stream it returns without it.
			if (out.length() >= end.length() && out.substring(out.length() - end.length()).equals(end))
				return;
		}
	}
}
