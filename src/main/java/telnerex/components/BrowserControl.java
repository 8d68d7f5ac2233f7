package telnerex.components;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.WeakHashMap;

import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.net.GUIMessageIterator;

/**
 * Opens pages in the system web browser: the pages the console links to, and the pages the
 * CommServe asks the console to open (its "open URL" message, handed to {@link #update}).
 */
public class BrowserControl implements Observer {

	/**
	 * One instance per context, made on first request. The map is not thread-safe, so it is only
	 * touched inside the synchronized instance().
	 */
	private static final Map<IContext, BrowserControl> INSTANCES = new WeakHashMap<IContext, BrowserControl>();

	private final IContext context;

	private BrowserControl(IContext context) {
		this.context = context;
	}

	public static synchronized BrowserControl instance(IContext context) {
		BrowserControl b = INSTANCES.get(context);
		if (b == null) {
			b = new BrowserControl(context);
			INSTANCES.put(context, b);
		}
		return b;
	}

	public IContext getContext() {
		return context;
	}

	/** Opens the page (a URL, or a file path) in the system browser. */
	public static void displayURL(String url) {
		if (url == null || url.trim().isEmpty()) {
			return;
		}
		String u = url.trim();
		try {
			URI uri;
			// Anything with a scheme and "//" is taken as a URI, and so is a mailto: link.
			// Everything else is taken as a file path, so "C:\logs\a.txt" becomes a file: URI.
			// Spaces become %20 because the URI constructor rejects them; other illegal characters
			// still throw and are logged below.
			if (u.matches("^[a-zA-Z][a-zA-Z0-9+.-]*://.*") || u.startsWith("mailto:")) {
				uri = new URI(u.replace(" ", "%20"));
			} else {
				uri = new java.io.File(u).toURI();
			}
			// The desktop browser is preferred. The command per OS name is only used where Desktop
			// cannot browse.
			if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
				Desktop.getDesktop().browse(uri);
				return;
			}
			String os = System.getProperty("os.name", "").toLowerCase();
			String[] cmd = os.contains("win") ? new String[] { "rundll32", "url.dll,FileProtocolHandler", uri.toString() }
					: os.contains("mac") ? new String[] { "open", uri.toString() } : new String[] { "xdg-open", uri.toString() };
			Runtime.getRuntime().exec(cmd);
		} catch (Exception e) {
			// Every failure, including a malformed URI or a failed command, is logged and never
			// thrown to the caller.
			Logger.instance().println(new Object[] { "BrowserControl: cannot open " + u + ": " + e });
		}
	}

	/** Opens the pages named by the string items of the message. */
	@Override
	public void update(Observable o, Object arg) {
		if (!(arg instanceof GUIMessageIterator)) {
			return;
		}
		GUIMessageIterator it = (GUIMessageIterator) arg;
		try {
			while (it.hasNext()) {
				it.next();
				// Empty items are skipped before the string is read.
				if (it.getItemSize() <= 0) {
					continue;
				}
				String s = it.getUTFString();
				// Only URL-like items are opened. A bare file path in the message is ignored, even
				// though displayURL would accept it.
				if (s != null && (s.contains("://") || s.startsWith("mailto:"))) {
					displayURL(s);
				}
			}
		} catch (IOException e) {
			Logger.instance().println(new Object[] { "BrowserControl: unreadable message: " + e });
		}
	}
}
