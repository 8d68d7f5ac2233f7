package telnerex.workflow;

import telnerex.cte.util.Logger;

import telnerex.msgs.CvEntities.ClientEntity;

import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;
import org.jdom2.output.Format;
import org.jdom2.output.XMLOutputter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

/**
 * XML helpers of the workflow screens: reading and writing the workflow input elements,
 * reading exported files, and checking the generic answers of the server.
 */
public final class Util {

	private Util() {
	}

	/**
	 * Throws when the server answer is missing or carries a non-zero error code
	 * (the generic responses of every subsystem have getErrorCode/getErrorMessage).
	 */
	public static Object parseResponse(Object response) throws Exception {
		// A missing answer becomes an exception with a localized text.
		if (response == null)
			throw new Exception(WorkflowStringBank.No_response_from_the_server6.getI18n());
		// A Throwable given in place of an answer is rethrown with it as the cause.
		if (response instanceof Throwable)
			throw new Exception(((Throwable) response).getMessage(), (Throwable) response);
		int code = 0;
		String message = null;
		try {
			// Reflection is used because the response classes share no type here; a class without
			// getErrorCode passes unchecked.
			Method m = response.getClass().getMethod("getErrorCode");
			Object v = m.invoke(response);
			// A null or non-numeric code counts as 0, that is success.
			if (v instanceof Number)
				code = ((Number) v).intValue();
		} catch (NoSuchMethodException e) {
			return response;
		}
		if (code != 0) {
			try {
				Method m = response.getClass().getMethod("getErrorMessage");
				Object v = m.invoke(response);
				if (v != null)
					message = v.toString();
			} catch (NoSuchMethodException e) {
				// no message
			}
			// Without a message the code fills the text; MessageFormat groups the digits, so 10012
			// shows as "10,012" in an English locale.
			if (message == null || message.length() == 0)
				message = java.text.MessageFormat.format(WorkflowStringBank.The_request_failed_with_error_10012.getI18n(), code);
			throw new Exception(message);
		}
		return response;
	}

	/** The whole stream as UTF-8 text; the stream is closed. */
	public static String readStream(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			int n;
			// read returns -1 at the end of the stream; with a buffer of 8192 it never returns 0.
			while ((n = in.read(buf)) > 0)
				out.write(buf, 0, n);
			// The bytes are decoded once at the end, so a multi-byte character split across two
			// reads stays whole.
			return new String(out.toByteArray(), StandardCharsets.UTF_8);
		} finally {
			// The stream is closed even when a read throws.
			in.close();
		}
	}

	/**
	 * The type system the activity schemas are read with. The schemas of this client use only
	 * the built-in types, so there is none to supply.
	 */
	public static Object getSchemaTypeSystem() {
		return null;
	}

	/** Pretty-prints an XML document; text that does not parse is returned unchanged. */
	public static String formatXml(String xml, int lineWidth) {
		if (xml == null)
			return null;
		try {
			Element root = parseXml(xml);
			// Blank or unparsable text is returned unchanged.
			if (root == null)
				return xml;
			Format f = Format.getPrettyFormat();
			f.setIndent("  ");
			return root.getDocument() != null ? new XMLOutputter(f).outputString(root.getDocument()) : new XMLOutputter(f).outputString(root);
		} catch (Exception e) {
			return xml;
		}
	}

	/** The root element of an XML text, or null for an empty text or one that does not parse. */
	public static Element parseXml(String xml) {
		if (xml == null || xml.trim().length() == 0)
			return null;
		SAXBuilder builder = new SAXBuilder();
		try {
			return builder.build(new StringReader(xml)).getRootElement();
		} catch (JDOMException | IOException e) {
			Logger.instance().println(new Object[] { "Util.parseXml: ", e });
			return null;
		}
	}

	/** A one-line "name=value, name=value" text of the inputs held by the children of an element. */
	public static String formatInputs(Element inputs) {
		if (inputs == null)
			return "";
		StringBuilder sb = new StringBuilder();
		for (Element child : inputs.getChildren()) {
			if (sb.length() > 0)
				sb.append(", ");
			sb.append(child.getName()).append('=');
			// A leaf child gives its trimmed text, a child with elements its content as compact
			// XML: <a> 1 </a> gives "a=1", <b><c>2</c></b> gives "b=<c>2</c>".
			if (child.getChildren().isEmpty())
				sb.append(child.getTextTrim());
			else
				sb.append(serializeElementContent(child));
		}
		return sb.toString();
	}

	public static String serializeElement(Element element) {
		if (element == null)
			return "";
		return new XMLOutputter(Format.getCompactFormat()).outputString(element);
	}

	/** The content of an element (its text and children) without the element's own tag. */
	public static String serializeElementContent(Element element) {
		if (element == null)
			return "";
		// Serializes the content list rather than the element, so the element's own tag is left
		// out.
		return new XMLOutputter(Format.getCompactFormat()).outputString(element.getContent());
	}

	/** The display name of a client, or its name when it has none. */
	public static String getClientDisplayName(ClientEntity client) {
		if (client == null)
			return "";
		String dn = client.getDisplayName();
		// An empty display name counts as none; the result is never null.
		if (dn != null && dn.length() > 0)
			return dn;
		return client.getClientName() == null ? "" : client.getClientName();
	}
}
