package telnerex.cte.util;

import telnerex.i18n.CVLocaleInfo;
import telnerex.i18n.CVLocales;
import telnerex.net.IdNameItem;

import java.awt.GraphicsEnvironment;
import java.util.Locale;

/**
 * The session state the toolkit needs: the locale the user logged in with. The console's
 * telnerex.sys.RuntimeContext extends it and is the one instance.
 */
public class RuntimeContext {
	/** The one instance; the console's context replaces a plain one when it is made. */
	protected static RuntimeContext current;

	private Locale loggedInLocale = Locale.getDefault();

	protected RuntimeContext() {
		// Every construction, a subclass's too, becomes current, so a console context made after
		// instance() replaces the plain one.
		current = this;
	}

	public static synchronized RuntimeContext instance() {
		if (current == null) {
			// The constructor stores itself in current.
			new RuntimeContext();
		}
		return current;
	}

	/** True when the console runs without a display. */
	public static boolean isNonGUIVersion() {
		return GraphicsEnvironment.isHeadless();
	}

	public Locale getLoggedInLocale() {
		return loggedInLocale;
	}

	public void setLoggedInLocale(Locale loggedInLocale) {
		this.loggedInLocale = loggedInLocale;
	}

	/** The logged-in locale as the CommServe knows it: its locale id and display name. */
	public CVLocaleInfo getLoggedInLocaleInfo() {
		// The key is the locale's toString form, e.g. "en_US".
		IdNameItem item = new CVLocales().getLocaleAsIdDisplayName(loggedInLocale.toString());
		return new CVLocaleInfo(item.getName(), item.getId(), loggedInLocale.getLanguage(),
				loggedInLocale.getCountry());
	}
}
