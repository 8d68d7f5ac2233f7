/*
 * Turns an object into bytes by building its DOM tree with XMLEncoder.toElement and writing it
 * recursively, and back by rebuilding the tree and passing its root to XMLDecoder.decode. The
 * stream is an int marker, then one record per element: tag name, attribute count and name-value
 * pairs, a flag and the text, then child count and each child in the same form. Reading must
 * consume fields in exactly the order writeElement writes them.
 */
package telnerex.cte.common.xml;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The binary form of a message (XML_BINARY): the element tree XMLEncoder builds, written as
 * length-prefixed names, attributes, text and children instead of XML text.
 */
public class BinarySerializer {

	/**
	 * Checked first on reading, so bytes not made by serializeBinary are rejected before any
	 * element is read.
	 */
	private static final int MAGIC = 0x43584231; // "CXB1"

	public byte[] serializeBinary(Object object) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeInt(MAGIC);
		writeElement(out, XMLEncoder.toElement(object));
		out.flush();
		return bytes.toByteArray();
	}

	public Object unSerializeBinary(byte[] data) throws IOException {
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
		if (in.readInt() != MAGIC)
			throw new IOException("Not a binary serialized message");
		// The root is built inside a fresh document and attached to it before decoding, because
		// createElement needs an owner document.
		Document document = XMLEncoder.newDocument();
		Element root = readElement(in, document);
		document.appendChild(root);
		return XMLDecoder.decode(root, null);
	}

	private static void writeElement(DataOutputStream out, Element element) throws IOException {
		writeString(out, element.getTagName());
		NamedNodeMap attributes = element.getAttributes();
		out.writeInt(attributes.getLength());
		for (int i = 0; i < attributes.getLength(); i++) {
			Attr attr = (Attr) attributes.item(i);
			writeString(out, attr.getName());
			writeString(out, attr.getValue());
		}
		// All text nodes are joined into one string and other node kinds, such as comments, are
		// dropped; text is written before the children, so where text stood among the children is
		// not kept.
		List<Element> children = new ArrayList<Element>();
		String text = null;
		NodeList nodes = element.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			if (nodes.item(i).getNodeType() == Node.ELEMENT_NODE)
				children.add((Element) nodes.item(i));
			else if (nodes.item(i).getNodeType() == Node.TEXT_NODE)
				text = (text == null ? "" : text) + nodes.item(i).getNodeValue();
		}
		// The flag tells no text from empty text: an empty text node still writes true and a
		// zero-length string.
		out.writeBoolean(text != null);
		if (text != null)
			writeString(out, text);
		out.writeInt(children.size());
		for (Element child : children)
			writeElement(out, child);
	}

	private static Element readElement(DataInputStream in, Document document) throws IOException {
		Element element = document.createElement(readString(in));
		int attributes = in.readInt();
		for (int i = 0; i < attributes; i++)
			element.setAttribute(readString(in), readString(in));
		if (in.readBoolean())
			element.setTextContent(readString(in));
		int children = in.readInt();
		for (int i = 0; i < children; i++)
			element.appendChild(readElement(in, document));
		return element;
	}

	/**
	 * Each string is a four-byte big-endian byte count followed by its UTF-8 bytes; e.g. "ab"
	 * becomes 00 00 00 02 61 62.
	 */
	private static void writeString(DataOutputStream out, String text) throws IOException {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		out.writeInt(bytes.length);
		out.write(bytes);
	}

	private static String readString(DataInputStream in) throws IOException {
		byte[] bytes = new byte[in.readInt()];
		// readFully throws EOFException when fewer bytes remain than the count says.
		in.readFully(bytes);
		return new String(bytes, StandardCharsets.UTF_8);
	}
}
