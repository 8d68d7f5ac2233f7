package telnerex.cte.util;

import telnerex.sys.image.ImageManager;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * Application-wide settings of the console: the CommServe's time zone and its table of time
 * zones (read from the CommServe after login), the icon source and how the GUI was started.
 */
public class Application {
	/** The CommServe's time zone; the local one until the CommServe's is read. */
	public static TimeZone commServerTimeZone = TimeZone.getDefault();
	/** Set by -noexternalise: texts are not looked up in resource bundles. */
	public static boolean noExternalise;

	private static Application instance;

	private final Map<Integer, CVTimezone> timezones = new LinkedHashMap<Integer, CVTimezone>();
	private boolean webstartGui;

	private Application() {
	}

	public static synchronized Application instance() {
		if (instance == null) {
			instance = new Application();
		}
		return instance;
	}

	/** The CommServe's time zones by their id. */
	public synchronized Map<Integer, CVTimezone> getTimezones() {
		// A copy taken under the lock, so callers can iterate it while zones are still being
		// added; it is read-only and does not show later additions.
		return Collections.unmodifiableMap(new LinkedHashMap<Integer, CVTimezone>(timezones));
	}

	/** Adds or replaces a zone of the CommServe's table. */
	public synchronized void addTimezone(CVTimezone timezone) {
		timezones.put(timezone.getTZId(), timezone);
	}

	/** The zone with the CommServe id tzId; the CommServe's own zone for an unknown id. */
	public synchronized TimeZone getTimzone(int tzId) {
		CVTimezone timezone = timezones.get(tzId);
		// Unknown ids, and every id before the CommServe's table is read, fall back to
		// commServerTimeZone.
		return timezone != null ? timezone : commServerTimeZone;
	}

	/** The CommServe id of its own zone, 0 while it is not known. */
	public int getCSTimezoneId() {
		// Only a CVTimezone carries a CommServe id; the local default zone set at start has none.
		return commServerTimeZone instanceof CVTimezone ? ((CVTimezone) commServerTimeZone).getTZId() : 0;
	}

	public String getCSTimezoneName() {
		// A CVTimezone shows the CommServe's name through toString, any other zone its Java
		// display name.
		return commServerTimeZone instanceof CVTimezone ? commServerTimeZone.toString()
				: commServerTimeZone.getDisplayName();
	}

	/** Where the console's icons come from. */
	public ImageManager getIconSource() {
		return ImageManager.getInstance();
	}

	public boolean isWebstartGui() {
		return webstartGui;
	}

	public void setWebstartGui(boolean webstartGui) {
		this.webstartGui = webstartGui;
	}
}
