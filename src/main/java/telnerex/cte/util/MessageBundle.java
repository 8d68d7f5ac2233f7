package telnerex.cte.util;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The texts of one class in a resource bundle: keys are looked up as "className.key".
 */
public class MessageBundle {
	private final ResourceBundle bundle;
	private final String className;

	public MessageBundle(ResourceBundle bundle, String className) {
		this.bundle = bundle;
		this.className = className;
	}

	/** The text of key for this class; the composed key itself when the bundle lacks it. */
	public String getString(String key) {
		String fullKey = className + "." + key;
		// With a null bundle the composed key comes back without logging.
		if (bundle != null) {
			try {
				return bundle.getString(fullKey);
			} catch (MissingResourceException e) {
				// Logged at INFO on every lookup of a missing key.
				Logger.instance().println("Missing resource " + fullKey);
			}
		}
		// E.g. className "Login" and key "title" give "Login.title".
		return fullKey;
	}
}
