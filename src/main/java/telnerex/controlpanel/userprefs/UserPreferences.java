/*
 * Reads a Properties file into memory once, when the shared instance is first built. Every getter
 * answers from that memory with a fixed default for its key, and every setter rewrites the whole
 * file. Most setters go through setValue, which drops the key on null and then saves. The setters
 * that touch several keys set them directly and call save once at the end. Read and write errors
 * are only logged, so a missing or unreadable file just means the getters' defaults apply.
 */
package telnerex.controlpanel.userprefs;

import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.DateUtilities;
import telnerex.cte.util.Logger;
import telnerex.net.IdNameItem;

import java.awt.Color;
import java.awt.Rectangle;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

/**
 * The console user's preferences, kept as properties in a file under the user's home
 * (~/.telnerex/userprefs.properties, or the file the telnerex.userprefs system property names).
 * Every change is written at once, so the next start reads it back.
 */
public class UserPreferences {

	/** The looks the console can take. */
	public enum LookAndFeelEnum {
		/**
		 * getLookAndFeel matches the stored text against these names exactly, so renaming a
		 * constant makes a saved look read back as null.
		 */
		Windows, Windows_XP, Metal, Aqua, Eclipse, Office2003, Xerto
	}

	/**
	 * Created lazily by instance(). The constructor is package-private, so code in this package
	 * can build an instance on another file without touching the shared one.
	 */
	private static UserPreferences instance;

	private final File file;
	/**
	 * Protected so subclasses can use keys directly. Changes made here without setValue or save
	 * stay in memory only.
	 */
	protected final Properties properties = new Properties();

	UserPreferences(File file) {
		this.file = file;
		// The file is read only here, so later edits to it by another process are not seen until a
		// new instance is built.
		load();
	}

	public static synchronized UserPreferences instance() {
		// Synchronized so two threads asking at once do not create two instances over the same
		// file.
		if (instance == null)
			instance = new UserPreferences(defaultFile());
		return instance;
	}

	static File defaultFile() {
		// The property is read on each call, but instance() calls this only once, so changing the
		// property afterwards does not move the shared instance.
		String path = System.getProperty("telnerex.userprefs");
		if (path != null)
			return new File(path);
		return new File(new File(System.getProperty("user.home"), ".telnerex"), "userprefs.properties");
	}

	public File getFile() {
		return file;
	}

	private void load() {
		// A missing file, as on a first start, is not an error. The properties stay empty and each
		// getter returns its default.
		if (!file.isFile())
			return;
		InputStream in = null;
		try {
			in = new FileInputStream(file);
			properties.load(in);
		} catch (IOException e) {
			// A failed read is only logged, and the console goes on with whatever was loaded.
			Logger.instance().println(new Object[] { "Cannot read user preferences ", file, ": ", e });
		} finally {
			// Closing in finally releases the stream on both the normal and the failing path.
			close(in);
		}
	}

	/** Writes the preferences to the file. */
	public synchronized void save() {
		OutputStream out = null;
		try {
			File dir = file.getParentFile();
			// Creates the parent folder on the first save. If that fails, opening the stream
			// throws and the error is logged below.
			if (dir != null && !dir.isDirectory())
				dir.mkdirs();
			out = new FileOutputStream(file);
			// store writes every key held in memory, not only the changed one, so the file always
			// mirrors the whole Properties object.
			properties.store(out, "telnerex user preferences");
		} catch (IOException e) {
			Logger.instance().println(new Object[] { "Cannot write user preferences ", file, ": ", e });
		} finally {
			close(out);
		}
	}

	/**
	 * Close errors are logged and swallowed so they never replace the outcome of the read or
	 * write.
	 */
	private static void close(java.io.Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				Logger.instance().println(new Object[] { e });
			}
		}
	}

	protected synchronized void setValue(String key, String value) {
		// A null value deletes the key, so the matching getter falls back to its default on the
		// next read.
		if (value == null)
			properties.remove(key);
		else
			properties.setProperty(key, value);
		// Saving on each change is what lets a setting survive a restart; a series of setters
		// writes the file once per call.
		save();
	}

	protected boolean getBoolean(String key, boolean defaultValue) {
		String v = properties.getProperty(key);
		// Boolean.parseBoolean gives true only for "true" in any letter case. A stored "yes" or
		// "1" reads as false, not as the default.
		return v == null ? defaultValue : Boolean.parseBoolean(v);
	}

	protected int getInt(String key, int defaultValue) {
		String v = properties.getProperty(key);
		if (v == null)
			return defaultValue;
		try {
			// Trimming accepts " 42 " as 42. Text such as "abc", or a number beyond int range,
			// throws NumberFormatException and yields the default.
			return Integer.parseInt(v.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	/**
	 * Each show flag pairs its key with its own default. CommCell client groups and the four
	 * unlicensed-client flags default to true; the other show flags default to false.
	 */
	public boolean isShowCaseManagerClients() {
		return getBoolean("showCaseManagerClients", false);
	}

	public void setShowCaseManagerClients(boolean value) {
		setValue("showCaseManagerClients", String.valueOf(value));
	}

	public boolean isShowCaseManagerClientsGroup() {
		return getBoolean("showCaseManagerClientsGroup", false);
	}

	public void setShowCaseManagerClientsGroup(boolean value) {
		setValue("showCaseManagerClientsGroup", String.valueOf(value));
	}

	public boolean isShowCommCellClientGroups() {
		return getBoolean("showCommCellClientGroups", true);
	}

	public void setShowCommCellClientGroups(boolean value) {
		setValue("showCommCellClientGroups", String.valueOf(value));
	}

	public boolean isShowComputeServers() {
		return getBoolean("showComputeServers", false);
	}

	public void setShowComputeServers(boolean value) {
		setValue("showComputeServers", String.valueOf(value));
	}

	public boolean isShowEDCDiscoveredClients() {
		return getBoolean("showEDCDiscoveredClients", false);
	}

	public void setShowEDCDiscoveredClients(boolean value) {
		setValue("showEDCDiscoveredClients", String.valueOf(value));
	}

	public boolean isShowEDCDiscoveredClientsGroup() {
		return getBoolean("showEDCDiscoveredClientsGroup", false);
	}

	public void setShowEDCDiscoveredClientsGroup(boolean value) {
		setValue("showEDCDiscoveredClientsGroup", String.valueOf(value));
	}

	public boolean isShowFileShareArchiverClients() {
		return getBoolean("showFileShareArchiverClients", false);
	}

	public void setShowFileShareArchiverClients(boolean value) {
		setValue("showFileShareArchiverClients", String.valueOf(value));
	}

	public boolean isShowFileShareArchiverClientsGroup() {
		return getBoolean("showFileShareArchiverClientsGroup", false);
	}

	public void setShowFileShareArchiverClientsGroup(boolean value) {
		setValue("showFileShareArchiverClientsGroup", String.valueOf(value));
	}

	public boolean isShowHACClusters() {
		return getBoolean("showHACClusters", false);
	}

	public void setShowHACClusters(boolean value) {
		setValue("showHACClusters", String.valueOf(value));
	}

	public boolean isShowIndexServerPools() {
		return getBoolean("showIndexServerPools", false);
	}

	public void setShowIndexServerPools(boolean value) {
		setValue("showIndexServerPools", String.valueOf(value));
	}

	public boolean isShowIndexServers() {
		return getBoolean("showIndexServers", false);
	}

	public void setShowIndexServers(boolean value) {
		setValue("showIndexServers", String.valueOf(value));
	}

	public boolean isShowUnlicensedWithSoftware() {
		return getBoolean("showUnlicensedWithSoftware", true);
	}

	public void setShowUnlicensedWithSoftware(boolean value) {
		setValue("showUnlicensedWithSoftware", String.valueOf(value));
	}

	public boolean isShowUnlicensedWithSoftwareGroup() {
		return getBoolean("showUnlicensedWithSoftwareGroup", true);
	}

	public void setShowUnlicensedWithSoftwareGroup(boolean value) {
		setValue("showUnlicensedWithSoftwareGroup", String.valueOf(value));
	}

	public boolean isShowUnlicensedWithoutSoftware() {
		return getBoolean("showUnlicensedWithoutSoftware", true);
	}

	public void setShowUnlicensedWithoutSoftware(boolean value) {
		setValue("showUnlicensedWithoutSoftware", String.valueOf(value));
	}

	public boolean isShowUnlicensedWithoutSoftwareGroup() {
		return getBoolean("showUnlicensedWithoutSoftwareGroup", true);
	}

	public void setShowUnlicensedWithoutSoftwareGroup(boolean value) {
		setValue("showUnlicensedWithoutSoftwareGroup", String.valueOf(value));
	}

	public boolean isShowVirtualServerDiscoveredClients() {
		return getBoolean("showVirtualServerDiscoveredClients", false);
	}

	public void setShowVirtualServerDiscoveredClients(boolean value) {
		setValue("showVirtualServerDiscoveredClients", String.valueOf(value));
	}

	public boolean isShowVirtualServerDiscoveredClientsGroup() {
		return getBoolean("showVirtualServerDiscoveredClientsGroup", false);
	}

	public void setShowVirtualServerDiscoveredClientsGroup(boolean value) {
		setValue("showVirtualServerDiscoveredClientsGroup", String.valueOf(value));
	}

	public boolean isUseUserdefinedDateTimeFormat() {
		return getBoolean("useUserdefinedDateTimeFormat", false);
	}

	public void setUseUserdefinedDateTimeFormat(boolean value) {
		setValue("useUserdefinedDateTimeFormat", String.valueOf(value));
	}

	public boolean isDntShowUpdates() {
		return getBoolean("dntShowUpdates", false);
	}

	public void setDntShowUpdates(boolean value) {
		setValue("dntShowUpdates", String.valueOf(value));
	}

	public boolean isHTMLBrowserSet() {
		return getBoolean("hTMLBrowserSet", false);
	}

	public void setHTMLBrowserSet(boolean value) {
		setValue("hTMLBrowserSet", String.valueOf(value));
	}

	public boolean isSaveDialogSize() {
		return getBoolean("saveDialogSize", true);
	}

	public void setSaveDialogSize(boolean value) {
		setValue("saveDialogSize", String.valueOf(value));
	}

	public boolean isSaveRibbonState() {
		return getBoolean("saveRibbonState", true);
	}

	public void setSaveRibbonState(boolean value) {
		setValue("saveRibbonState", String.valueOf(value));
	}

	public boolean isSaveTablePreferences() {
		return getBoolean("saveTablePreferences", true);
	}

	public void setSaveTablePreferences(boolean value) {
		setValue("saveTablePreferences", String.valueOf(value));
	}

	public boolean isShowConfirmationForJobOperations() {
		return getBoolean("showConfirmationForJobOperations", true);
	}

	public void setShowConfirmationForJobOperations(boolean value) {
		setValue("showConfirmationForJobOperations", String.valueOf(value));
	}

	public boolean isOldRestoreScheduler() {
		// The console parameter flag is ORed in, so while it is set this returns true even after
		// the user stores false.
		return telnerex.CX.ConsoleParams.oldRestoreScheduler || getBoolean("oldRestoreScheduler", false);
	}

	public void setOldRestoreScheduler(boolean value) {
		setValue("oldRestoreScheduler", String.valueOf(value));
	}

	public boolean isOldScheduler() {
		// Same rule as isOldRestoreScheduler: the console parameter flag wins over a stored false,
		// as it does in isOldViewSchedule below.
		return telnerex.CX.ConsoleParams.oldScheduler || getBoolean("oldScheduler", false);
	}

	public void setOldScheduler(boolean value) {
		setValue("oldScheduler", String.valueOf(value));
	}

	public boolean isOldViewSchedule() {
		return telnerex.CX.ConsoleParams.oldViewScheduler || getBoolean("oldViewSchedule", false);
	}

	public void setOldViewSchedule(boolean value) {
		setValue("oldViewSchedule", String.valueOf(value));
	}

	public boolean isNewProtocol() {
		return getBoolean("newProtocol", true);
	}

	public void setNewProtocol(boolean value) {
		setValue("newProtocol", String.valueOf(value));
	}

	public boolean isMultiIndexEnabled() {
		return getBoolean("multiIndexEnabled", false);
	}

	public void setMultiIndexEnabled(boolean value) {
		setValue("multiIndexEnabled", String.valueOf(value));
	}

	public boolean getGlobalSettings() {
		return getBoolean("globalSettings", true);
	}

	public void setGlobalSettings(boolean value) {
		setValue("globalSettings", String.valueOf(value));
	}

	public boolean getDontShowPopup() {
		return getBoolean("dontShowPopup", false);
	}

	public void setDontShowPopup(boolean value) {
		setValue("dontShowPopup", String.valueOf(value));
	}

	public int getFontSize() {
		return getInt("fontSize", 0);
	}

	public void setFontSize(int value) {
		setValue("fontSize", String.valueOf(value));
	}

	public int getDefaultDayFilter() {
		return getInt("defaultDayFilter", 1);
	}

	public void setDefaultDayFilter(int value) {
		setValue("defaultDayFilter", String.valueOf(value));
	}

	public int getJobRetentionTime() {
		return getInt("jobRetentionTime", 5);
	}

	public void setJobRetentionTime(int value) {
		setValue("jobRetentionTime", String.valueOf(value));
	}

	public int getUserdefinedTimeZone() {
		// -1 when nothing is stored or the stored text is not a number.
		return getInt("userdefinedTimeZone", -1);
	}

	public void setUserdefinedTimeZone(int value) {
		setValue("userdefinedTimeZone", String.valueOf(value));
	}

	public int getHistorySize() {
		return getInt("historySize", 20);
	}

	public void setHistorySize(int value) {
		setValue("historySize", String.valueOf(value));
	}

	public int getBrowserPageSize() {
		return getInt("browserPageSize", 1000);
	}

	public void setBrowserPageSize(int value) {
		setValue("browserPageSize", String.valueOf(value));
	}

	public int getControlPanelView() {
		return getInt("controlPanelView", 0);
	}

	public void setControlPanelView(int value) {
		setValue("controlPanelView", String.valueOf(value));
	}

	public String getBrowserPath() {
		// The plain string getters return null when unset, unlike getEventSeverity and
		// getHiddenEventMessages, which supply a default.
		return properties.getProperty("browserPath");
	}

	public void setBrowserPath(String value) {
		setValue("browserPath", value);
	}

	public String getUserdefinedLongDateFormat() {
		return properties.getProperty("userdefinedLongDateFormat");
	}

	public void setUserdefinedLongDateFormat(String value) {
		setValue("userdefinedLongDateFormat", value);
	}

	public String getUserdefinedLongTimeFormat() {
		return properties.getProperty("userdefinedLongTimeFormat");
	}

	public void setUserdefinedLongTimeFormat(String value) {
		setValue("userdefinedLongTimeFormat", value);
	}

	public String getUserdefinedShortDateFormat() {
		return properties.getProperty("userdefinedShortDateFormat");
	}

	public void setUserdefinedShortDateFormat(String value) {
		setValue("userdefinedShortDateFormat", value);
	}

	public String getUserdefinedTimeFormat() {
		return properties.getProperty("userdefinedTimeFormat");
	}

	public void setUserdefinedTimeFormat(String value) {
		setValue("userdefinedTimeFormat", value);
	}

	public String getStyle() {
		return properties.getProperty("style");
	}

	public void setStyle(String value) {
		setValue("style", value);
	}

	/** The severity filter of the Event Viewer; the major and critical events unless set. */
	public String getEventSeverity() {
		return properties.getProperty("eventSeverity", "severity=6 OR severity=9");
	}

	public void setEventSeverity(String value) {
		setValue("eventSeverity", value);
	}

	/** The messages hidden from the Event Viewer (Hide event), their ids comma separated; none unless set. */
	public String getHiddenEventMessages() {
		return properties.getProperty("hiddenEventMessages", "");
	}

	public void setHiddenEventMessages(String value) {
		setValue("hiddenEventMessages", value);
	}

	/** Browse page size of the CommCell (the same for every CommCell here). */
	public int getBrowserPageSize(IContext context) {
		return getBrowserPageSize();
	}

	public boolean showMediaAgentsWithNoLibraries() {
		return getBoolean("showMediaAgentsWithNoLibraries", false);
	}

	public void setShowMediaAgentsWithNoLibraries(boolean value) {
		setValue("showMediaAgentsWithNoLibraries", String.valueOf(value));
	}

	public boolean shouldNavigationAlwaysUpdatesSummary() {
		return getBoolean("navigationAlwaysUpdatesSummary", true);
	}

	public void setShouldNavigationAlwaysUpdatesSummary(boolean value) {
		setValue("navigationAlwaysUpdatesSummary", String.valueOf(value));
	}

	public boolean showBrowsePieChart() {
		return getBoolean("showBrowsePieChart", false);
	}

	public void setShowBrowsePieChart(boolean value) {
		setValue("showBrowsePieChart", String.valueOf(value));
	}

	public boolean isStatusBar() {
		return getBoolean("statusBar", true);
	}

	public void setStatusBar(boolean value) {
		setValue("statusBar", String.valueOf(value));
	}

	public LookAndFeelEnum getLookAndFeel() {
		String v = properties.getProperty("lookAndFeel");
		if (v == null)
			return null;
		// valueOf throws on any text that is not an exact constant name, such as "metal" in lower
		// case, and that case reads as null like a missing key.
		try {
			return LookAndFeelEnum.valueOf(v);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	public void setLookAndFeel(LookAndFeelEnum laf) {
		// A null look removes the key, which getLookAndFeel then reads back as null.
		setValue("lookAndFeel", laf == null ? null : laf.name());
	}

	/** The names of the Go menu's bookmarks, or (targets) their tree paths, in the menu's order; none until set. */
	public Vector<String> getBookMarks(boolean targets) {
		// Names and targets sit under separate keys and are matched by position: the nth name
		// belongs to the nth target.
		String v = properties.getProperty(targets ? "bookMarkTargets" : "bookMarkNames", "");
		// An empty value gives an empty vector, because "".split would yield one empty entry. The
		// result is a new Vector the caller may change.
		return new Vector<String>(v.isEmpty() ? List.of() : Arrays.asList(v.split("\n")));
	}

	/** Keeps the bookmarks' names and targets, one a line. */
	public synchronized void setBookMarks(Vector<String> names, Vector<String> targets) {
		// The names are put without saving and the targets go through setValue, so one save writes
		// both keys. Each entry is one line of the stored value.
		properties.setProperty("bookMarkNames", String.join("\n", names));
		setValue("bookMarkTargets", String.join("\n", targets));
	}

	public DateUtilities.UserTimeZone getUserTimeZone() {
		String v = properties.getProperty("userTimeZone");
		try {
			// A missing and an unknown value both give CS_TimeZone.
			return v == null ? DateUtilities.UserTimeZone.CS_TimeZone : DateUtilities.UserTimeZone.valueOf(v);
		} catch (IllegalArgumentException e) {
			return DateUtilities.UserTimeZone.CS_TimeZone;
		}
	}

	public void setUserTimeZone(DateUtilities.UserTimeZone zone) {
		setValue("userTimeZone", zone == null ? null : zone.name());
	}

	/**
	 * The event filter of the event viewer: id = number of events, name = severity; before one is
	 * saved, the event viewer's own default (200 events of severity 6 or 9).
	 */
	public IdNameItem getDefaultEventFilter() {
		String n = properties.getProperty("defaultEventFilter.size");
		// Only the size key decides whether a filter was saved. The severity key may be absent,
		// and then the item's name is null; for example, size "500" alone gives IdNameItem(500,
		// null).
		if (n == null)
			return new IdNameItem(200, "severity=6 OR severity=9");
		// Parsed with getInt, so a non-numeric size gives 200.
		return new IdNameItem(getInt("defaultEventFilter.size", 200), properties.getProperty("defaultEventFilter.severity"));
	}

	public synchronized void setDefaultEventFilter(IdNameItem filter) {
		if (filter == null) {
			properties.remove("defaultEventFilter.size");
			properties.remove("defaultEventFilter.severity");
		} else {
			properties.setProperty("defaultEventFilter.size", String.valueOf(filter.getId()));
			// A null name leaves any earlier severity key in place, so the filter read back pairs
			// the new size with that older severity.
			if (filter.getName() != null)
				properties.setProperty("defaultEventFilter.severity", filter.getName());
		}
		save();
	}

	/** Bounds of the control panel window; null until it has been closed once. */
	public Rectangle getControlPanelBound() {
		String v = properties.getProperty("controlPanelBounds");
		if (v == null)
			return null;
		// Expects "x,y,width,height"; for example "10,20,800,600" gives an 800 by 600 rectangle at
		// 10,20.
		String[] p = v.split(",");
		try {
			return new Rectangle(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]), Integer.parseInt(p[3]));
		} catch (RuntimeException e) {
			return null;
		}
	}

	public void setControlPanelDim(Rectangle r) {
		// Written with bare commas and no spaces, the form getControlPanelBound parses back.
		setValue("controlPanelBounds", r == null ? null : r.x + "," + r.y + "," + r.width + "," + r.height);
	}

	/**
	 * The proxy (or iSCSI server) last chosen to mount the snapshots of a subclient; -1 when none
	 * was chosen.
	 */
	public int getProxyOriSCSIServer(boolean proxy, int subclientId) {
		// Each subclient has its own key: for subclient 42 the proxy is kept under mountProxy.42
		// and the iSCSI server under iscsiServer.42.
		return getInt((proxy ? "mountProxy." : "iscsiServer.") + subclientId, -1);
	}

	public void setProxyOriSCSIServer(boolean proxy, int serverId, int subclientId) {
		setValue((proxy ? "mountProxy." : "iscsiServer.") + subclientId, String.valueOf(serverId));
	}

	/** Colors of the job controller rows, per job status. */
	public Map<String, Color> getJobControllerColorHighLightSettings() {
		Map<String, Color> map = new LinkedHashMap<String, Color>();
		// Each jobColor.<status> key becomes one entry. The part after the prefix is the status
		// name the color panel uses, such as Running.
		for (String name : properties.stringPropertyNames()) {
			if (name.startsWith("jobColor.")) {
				try {
					// The value is the int from getRGB. The true flag keeps its alpha byte, so a
					// stored -65536 reads back as opaque red.
					map.put(name.substring("jobColor.".length()), new Color(Integer.parseInt(properties.getProperty(name)), true));
				} catch (NumberFormatException e) {
					// A bad value is logged and that status is left out of the map.
					Logger.instance().println(new Object[] { "Bad job color ", name });
				}
			}
		}
		return map;
	}

	public synchronized void setJobControllerColorHighLightSettings(Map<String, Color> colors) {
		// Every old jobColor key is removed first, so a status cleared in the panel disappears
		// from the file too. stringPropertyNames returns a separate set, which lets the loop
		// remove keys while iterating.
		for (String name : properties.stringPropertyNames()) {
			if (name.startsWith("jobColor."))
				properties.remove(name);
		}
		// A null map just clears every job color. Each color is stored as its getRGB int in
		// decimal, the form the getter parses back.
		if (colors != null) {
			for (Map.Entry<String, Color> e : colors.entrySet())
				properties.setProperty("jobColor." + e.getKey(), String.valueOf(e.getValue().getRGB()));
		}
		// One save writes the removals and the new colors together.
		save();
	}
}
