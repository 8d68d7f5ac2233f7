package telnerex.ida.common;

import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.net.CXByteArrayOutputStream;
import telnerex.net.CvEntity;
import telnerex.net.GUIServer;
import telnerex.net.UTFOuputStream;
import telnerex.sys.CommCellRuntimeContext;

import java.io.IOException;
import java.util.Observer;

/**
 * An agent request the CommServe answers with items (like the GUI server's named operations): the operation name and its parameters, sent through the GUI server of the context.
 */
public class AgentRequest {

	private AgentRequest() {
	}

	/** Sends the operation with its parameters (ints, booleans, strings, IdNameItems, entities, lists); the replies go to the observer. */
	public static int send(IContext context, String operation, Observer observer, Object... params) {
		// A failed write is only logged; the send below runs in either case.
		CXByteArrayOutputStream message = new CXByteArrayOutputStream();
		UTFOuputStream out = new UTFOuputStream(message);
		try {
			out.writeNameItem(GUIServer.OPERATION_NAME_ITEM, operation);
			for (Object p : params) {
				write(out, p);
			}
			out.writeEndItem();
			out.writeItemCount();
		} catch (IOException e) {
			Logger.instance().println(new Object[] { AgentRequest.class.getName(), ": ", e });
		}
		return CommCellRuntimeContext.instance(context).getGUIServer().send(observer, GUIServer.OPERATION_REQUEST, message);
	}

	/**
	 * Tests run in this order. null becomes a null item with id 0. Any Number is cut to int, so a
	 * long 5000000000 is sent as 705032704 and a double 2.9 as 2. A Boolean is 1 or 0. Anything
	 * unmatched is sent as its toString().
	 */
	private static void write(UTFOuputStream out, Object p) throws IOException {
		if (p == null) {
			out.writeIDItem(GUIServer.PARAM_NULL_ITEM, 0);
		} else if (p instanceof Number) {
			out.writeIDItem(GUIServer.PARAM_INT_ITEM, ((Number) p).intValue());
		} else if (p instanceof Boolean) {
			out.writeIDItem(GUIServer.PARAM_INT_ITEM, ((Boolean) p).booleanValue() ? 1 : 0);
		} else if (p instanceof CvEntity) {
			out.writeAppIdItem((CvEntity) p);
		} else if (p instanceof telnerex.cte.net.IdNameItem) {
			out.writeIDNameItem(GUIServer.PARAM_ID_NAME_ITEM, (telnerex.cte.net.IdNameItem) p);
		} else if (p instanceof java.util.Collection) {
			java.util.Collection<?> items = (java.util.Collection<?>) p;
			// The size goes first, then each element written by the same rules, nested lists
			// included. An empty collection sends only a count of 0.
			out.writeIDItem(GUIServer.PARAM_LIST_ITEM, items.size());
			for (Object o : items) {
				write(out, o);
			}
		} else {
			out.writeNameItem(GUIServer.PARAM_STRING_ITEM, p.toString());
		}
	}

	/**
	 * Sends the operation and waits for its answer: the message object (XML) of its first object item
	 * (null when there is none).
	 */
	public static Object requestObject(IContext context, String operation, Object... params) {
		final StringBuilder xml = new StringBuilder();
		telnerex.bizdata.impl.DataResponseObserver observer = new telnerex.bizdata.impl.DataResponseObserver(context, false) {
			protected void readItem(telnerex.net.GUIMessageIterator it, int type) throws Exception {
				// Only the first object item is kept. Later ones and all other items are skipped
				// by their size, which keeps the iterator on item boundaries.
				if (type == GUIServer.PARAM_OBJECT_ITEM && xml.length() == 0) {
					byte[] b = new byte[it.getItemSize()];
					it.readFully(b);
					// Decoded as UTF-8 and trimmed. An item of only whitespace leaves xml empty,
					// so a later object item can still be taken.
					xml.append(new String(b, java.nio.charset.StandardCharsets.UTF_8).trim());
				} else {
					it.skip(it.getItemSize());
				}
			}
		};
		send(context, operation, observer, params);
		// Blocks until the reply is complete; xml is read only after this.
		observer.waitForReply();
		// null when no object item with content arrived.
		return xml.length() == 0 ? null : telnerex.net.XMLServerObject.getMessage(xml.toString());
	}
}
