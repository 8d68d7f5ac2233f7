/*
 * Shared static state: pending packets, one protocol handler per context, and a single worker
 * thread. Both maps are guarded by the class lock that addGUMMessageToQueue holds, while
 * processing runs on the worker outside that lock. A slow handler therefore delays later
 * notifications but does not block the callers that queue packets.
 */
package telnerex.net;

import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Collects the packets of GUM notifications by CommCell and sequence number and, once the end
 * packet (100002) arrives, hands the whole notification to a GUMMessageProtocolHandler of its
 * CommCell on a worker thread, in arrival order.
 */
public final class GUMMessageHandler {

	/**
	 * The key is the two-element list [context, sqn]; Arrays.asList compares its elements, so
	 * packets with the same context and sequence number collect in one list. An entry leaves only
	 * when its end packet arrives.
	 */
	private static final Map<List<Object>, List<GUIMessage>> pending = new HashMap<List<Object>, List<GUIMessage>>();

	private static final Map<IContext, GUMMessageProtocolHandler> handlers = new HashMap<IContext, GUMMessageProtocolHandler>();

	/**
	 * A daemon thread does not keep the JVM running at exit, and a single thread runs
	 * notifications one after another in the order they were submitted.
	 */
	private static final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
		Thread thread = new Thread(r, "GUM Message Handler");
		thread.setDaemon(true);
		return thread;
	});

	private GUMMessageHandler() {
	}

	public static synchronized void addGUMMessageToQueue(GUIGUMMessage message) {
		List<Object> key = Arrays.asList(message.getContext(), Integer.valueOf(message.getSqn()));
		List<GUIMessage> messages = pending.get(key);
		if (messages == null) {
			messages = new ArrayList<GUIMessage>();
			pending.put(key, messages);
		}
		messages.add(message);
		if (message.getType() == 100002) {
			// Removing the entry before dispatch hands the list to the worker alone; a later
			// packet with the same key starts a new list.
			pending.remove(key);
			final List<GUIMessage> complete = messages;
			GUMMessageProtocolHandler handler = handlers.get(message.getContext());
			if (handler == null) {
				handler = new GUMMessageProtocolHandler(message.getContext());
				handlers.put(message.getContext(), handler);
			}
			final GUMMessageProtocolHandler target = handler;
			worker.execute(() -> {
				try {
					target.processMessage(complete);
				} catch (RuntimeException e) {
					Logger.instance().println(e);
				}
			});
		}
	}
}
