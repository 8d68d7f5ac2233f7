package telnerex.oem;

import telnerex.cte.util.Logger;
import telnerex.i18n.CVResourceBundle;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Resources that differ per OEM edition, read from the OEM's message bundle.
 */
public class OemResourceContainer {
	/** Name of the generic snapshot enabler of the HDS edition. */
	public static final String HDS_GENERIC_ENABLER_NAME = "Generic Enabler";

	private static OemResourceContainer instance;

	private OemResourceContainer() {
	}

	/**
	 * Made on the first call; the lock makes concurrent first callers share one instance.
	 */
	public static synchronized OemResourceContainer getInstance() {
		if (instance == null) {
			instance = new OemResourceContainer();
		}
		return instance;
	}

	/** The OEM's home page (key MainAdvURL of its bundle), or null when it has none. */
	public String getMainAdvURL() {
		// The bundle is chosen by the OEM id, not by the effective type.
		ResourceBundle bundle = CVResourceBundle.instance().getBundle(OEMType.getOemType());
		if (bundle == null) {
			return null;
		}
		try {
			return bundle.getString("MainAdvURL");
		} catch (MissingResourceException e) {
			Logger.instance().println("No MainAdvURL for OEM " + OEMType.getOemType());
			return null;
		}
	}
}
