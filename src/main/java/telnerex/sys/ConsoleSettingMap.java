package telnerex.sys;

import telnerex.commcell.CommCellFactory;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.net.CXByteArrayOutputStream;
import telnerex.net.GUIMessage;
import telnerex.net.GUIMessageIterator;
import telnerex.net.MessageQueue;
import telnerex.net.UTFOuputStream;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * The console settings of a CommServe (one map per CommCell context), by name. refresh() asks
 * the CommServe for them (MSG_GET_CONSOLE_SETTINGS); each CONSOLE_SETTING_ITEM of the reply is
 * "name=value", and the name's prefix gives the value's type: b Boolean, n Integer, else String.
 */
public class ConsoleSettingMap implements Observer {
	public static final int MSG_GET_CONSOLE_SETTINGS = 9110;
	public static final int CONSOLE_SETTING_ITEM = 10250;

	private final IContext context;
	private final Map<String, Object> settings = new HashMap<String, Object>();

	private ConsoleSettingMap(IContext context) {
		this.context = context;
	}

	public static ConsoleSettingMap instance(IContext context) {
		return CommCellFactory.instance(context).createInstance(ConsoleSettingMap.class);
	}

	/** The setting called name, or null when the CommServe has none. */
	public synchronized Object get(String name) {
		return settings.get(name);
	}

	/** The console key called name, or null when the CommServe has none. */
	public Object getConsoleKeyValue(String name) {
		return get(name);
	}

	/** Asks the CommServe for its settings; the reply replaces the map. */
	public void refresh() {
		CommCellRuntimeContext ccrc = CommCellRuntimeContext.instance(context);
		// Before the connection exists this does nothing, and the map keeps what it had.
		if (ccrc.getNetworkThread() == null || ccrc.getGUIServer() == null) {
			return;
		}
		MessageQueue queue = new MessageQueue(context);
		// The queue is registered with the network thread before the request goes out, so the
		// reply, routed by the queue's id, finds an observer.
		queue.addObserver(this);
		ccrc.getNetworkThread().addMessageQueue(queue);
		CXByteArrayOutputStream bytes = new CXByteArrayOutputStream();
		UTFOuputStream out = new UTFOuputStream(bytes);
		try {
			out.writeInt(1);
			out.writeEndItem();
			new GUIMessage(context, 47, MSG_GET_CONSOLE_SETTINGS, queue.getId(), bytes)
					.sendSub(ccrc.getGUIServer().getSocketOutputStream());
		} catch (IOException e) {
			Logger.instance().println(e);
		}
	}

	public void update(Observable observable, Object arg) {
		GUIMessageIterator reply = (GUIMessageIterator) arg;
		// the settings come in the data message; the end message that follows carries none
		if (reply.getType() != 9) {
			return;
		}
		// Filled apart and swapped in under the lock, so get never sees a half-read map. An
		// IOException returns before the swap and keeps the old settings.
		Map<String, Object> read = new HashMap<String, Object>();
		try {
			while (reply.next()) {
				if (reply.getItemType() == CONSOLE_SETTING_ITEM) {
					String setting = reply.getUTFString();
					int equals = setting.indexOf('=');
					// An item with no '=' or with an empty name is skipped. The value may be
					// empty: "bShow=" gives FALSE.
					if (equals > 0) {
						String name = setting.substring(0, equals);
						read.put(name, parse(name, setting.substring(equals + 1)));
					}
				}
			}
		} catch (IOException e) {
			Logger.instance().println(e);
			return;
		}
		synchronized (this) {
			// The whole map is replaced: a setting missing from this reply is gone afterwards.
			settings.clear();
			settings.putAll(read);
		}
	}

	private static Object parse(String name, String value) {
		if (name.startsWith("b")) {
			// "bShow=1" and "bShow=TRUE" give TRUE; "bShow=yes" gives FALSE.
			return Boolean.valueOf(value.equals("1") || value.equalsIgnoreCase("true"));
		}
		if (name.startsWith("n")) {
			try {
				// "nLimit= 30 " gives 30; "nLimit=abc" stays the String "abc", so a name starting
				// with n can still yield a String.
				return Integer.valueOf(value.trim());
			} catch (NumberFormatException e) {
				return value;
			}
		}
		return value;
	}
}
