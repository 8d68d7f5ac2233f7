package telnerex.sys;

import telnerex.CX;
import telnerex.commcell.CommCellAware;
import telnerex.cte.component.StatusBar;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Application;
import telnerex.cte.util.Logger;
import telnerex.sys.image.ImageManager;

import java.awt.Image;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * The state of the console's session: how it was started, the master CommServe's context, what
 * the CommServe told at login about the user (master user, restrictions) and itself (web console,
 * build, features), the status bar, and the orderly exit that tells every listener.
 */
public class RuntimeContext extends telnerex.cte.util.RuntimeContext {
	/** Told when the application exits, to drop what it holds. */
	public interface ExitApplicationListener {
		void appExit();
	}

	/** The version and build of this console. */
	public static class VersionInfo {
		private final String guiVersionString;
		private final int build;

		VersionInfo(String guiVersionString, int build) {
			this.guiVersionString = guiVersionString;
			this.build = build;
		}

		public String getGuiVersionString() {
			return guiVersionString;
		}

		public int getBuild() {
			return build;
		}
	}

	/** Login flags of the user (USER_LOGIN_FLAGS item of the login reply). */
	public static final int FLAG_RESTRICTED_USER = 0x01;
	public static final int FLAG_RIGHT_CLICK_RESTRICTED = 0x02;
	public static final int FLAG_REPORTS_RESTRICTED = 0x04;
	public static final int FLAG_SCHEDULE_POLICY_RESTRICTED = 0x08;
	public static final int FLAG_SEND_LOGS_RESTRICTED = 0x10;
	public static final int FLAG_CREATE_FILE_IMPERSONATION = 0x20;
	public static final int FLAG_SHOW_BILLING = 0x40;

	private static boolean applet;
	/**
	 * Volatile so other threads see at once that the exit has begun.
	 */
	private static volatile boolean exiting;
	private static boolean invalidPassword;
	private static String disconnectMsg;
	private static String commserveGUID;
	private static String webConsoleURL;
	private static boolean djLibLoaded;

	private final List<ExitApplicationListener> exitListeners = new ArrayList<ExitApplicationListener>();
	private final Map<IContext, Integer> hideSRMAgentlessNode = new HashMap<IContext, Integer>();
	/**
	 * Until setMasterCSContext is called, the master context is CommCellAware.DEFAULT.
	 */
	private IContext masterCSContext = CommCellAware.DEFAULT;
	private StatusBar statusBar;
	private VersionInfo versionInfo;
	private int userFlags;
	private boolean masterUser;
	private boolean supportEmptyPasswordAtLogin;
	private boolean showStoragePool;
	private boolean rtmBuild;
	private boolean matador;

	private RuntimeContext() {
	}

	/**
	 * The first time the current context is not a console one, this makes one. It carries over the
	 * logged-in locale of the plain context that was current.
	 */
	public static synchronized RuntimeContext instance() {
		if (!(current instanceof RuntimeContext)) {
			telnerex.cte.util.RuntimeContext plain = current;
			RuntimeContext context = new RuntimeContext();
			if (plain != null) {
				context.setLoggedInLocale(plain.getLoggedInLocale());
			}
		}
		return (RuntimeContext) current;
	}

	// ---- how the console runs

	public static boolean isApplet() {
		return applet;
	}

	static void setApplet(boolean applet) {
		RuntimeContext.applet = applet;
	}

	public static boolean isWebstart() {
		// Either the start parameter or the application can report a Web Start launch.
		return CX.ConsoleParams.webStart || Application.instance().isWebstartGui();
	}

	public static boolean isGUIRunningOnWindowsOS() {
		// A missing os.name reads as "" and so gives false.
		return System.getProperty("os.name", "").startsWith("Windows");
	}

	/** The console runs as the end user's restore window of the mail add-in (-session). */
	public boolean isEndUserEnabled() {
		return CX.ConsoleParams.notesGui;
	}

	public static boolean isNewProtocol() {
		return CX.ConsoleParams.isnewprotocol;
	}

	public static boolean isNewProtocolForBrowse() {
		return CX.ConsoleParams.useNewProtocolForBrowse;
	}

	/** Dialog height plus the warning banner an applet's windows get. */
	public static int getAdjustedHeightForApplet(int height) {
		// For example, 300 becomes 325 in an applet and stays 300 otherwise.
		return applet ? height + 25 : height;
	}

	/** The add-in's mailbox folder (the -destfolder file's folder). */
	public String getAddinSrcMailboxPath() {
		return CX.ConsoleParams.exchangeDestinationFolder;
	}

	public VersionInfo getVersionInfo() {
		// Read once from version.properties beside this class. A missing file leaves version 0.0.0
		// and build 0. A failed read is logged and leaves the defaults for what was not read.
		if (versionInfo == null) {
			Properties p = new Properties();
			try (InputStream in = RuntimeContext.class.getResourceAsStream("version.properties")) {
				if (in != null) {
					p.load(in);
				}
			} catch (IOException e) {
				Logger.instance().println(e);
			}
			versionInfo = new VersionInfo(p.getProperty("version", "0.0.0"),
					Integer.parseInt(p.getProperty("build", "0").trim()));
		}
		return versionInfo;
	}

	public Image getCommCellImage() {
		// A missing icon gives ImageManager's blank placeholder.
		return ImageManager.getInstance().getIcon("commCellIcon").getImage();
	}

	public Image getSimpanaImage32() {
		return ImageManager.getInstance().getIcon("productIcon32").getImage();
	}

	// ---- the master CommServe and what its login told

	public IContext getMasterCSContext() {
		return masterCSContext;
	}

	void setMasterCSContext(IContext masterCSContext) {
		this.masterCSContext = masterCSContext;
	}

	void setUserFlags(int userFlags) {
		this.userFlags = userFlags;
	}

	/**
	 * Reads the flags of instance(); a flag counts when its bit is set. For example, flags 0x05
	 * mean a restricted user with restricted reports.
	 */
	private static boolean flag(int mask) {
		return (instance().userFlags & mask) != 0;
	}

	public boolean isMasterUser() {
		return masterUser;
	}

	void setMasterUser(boolean masterUser) {
		this.masterUser = masterUser;
	}

	/** The user sees the whole console (not the restricted view). */
	public static boolean isNotResctrictedUser() {
		return !flag(FLAG_RESTRICTED_USER);
	}

	public static boolean isRightClickMenuOptionsRestricted() {
		return flag(FLAG_RIGHT_CLICK_RESTRICTED);
	}

	public static boolean isReportsRestricted() {
		return flag(FLAG_REPORTS_RESTRICTED);
	}

	public static boolean isSchedulePolicyNodeRestricted() {
		return flag(FLAG_SCHEDULE_POLICY_RESTRICTED);
	}

	public boolean isSendLogsRestricted() {
		return flag(FLAG_SEND_LOGS_RESTRICTED);
	}

	public static boolean isCreateFileImpersonationEnabled() {
		return flag(FLAG_CREATE_FILE_IMPERSONATION);
	}

	public static boolean showBilling() {
		return flag(FLAG_SHOW_BILLING);
	}

	/** The CommServe sent the user in the handshake, so the login may go without a password. */
	public boolean isSupportEmptyPasswordAtLogin() {
		return supportEmptyPasswordAtLogin;
	}

	void setSupportEmptyPasswordAtLogin(boolean supportEmptyPasswordAtLogin) {
		this.supportEmptyPasswordAtLogin = supportEmptyPasswordAtLogin;
	}

	public boolean isShowStoragePool() {
		return showStoragePool;
	}

	void setShowStoragePool(boolean showStoragePool) {
		this.showStoragePool = showStoragePool;
	}

	public boolean isRTMBuild() {
		return rtmBuild;
	}

	void setRTMBuild(boolean rtmBuild) {
		this.rtmBuild = rtmBuild;
	}

	public boolean isMatador() {
		return matador;
	}

	void setMatador(boolean matador) {
		this.matador = matador;
	}

	public static String getWebConsoleURL() {
		return webConsoleURL;
	}

	static void setWebConsoleURL(String url) {
		webConsoleURL = url;
	}

	public static String getCommserveGUID() {
		return commserveGUID;
	}

	static void setCommserveGUID(String guid) {
		commserveGUID = guid;
	}

	/** The CommCell number the CommServe reported with its parameters, logged for support. */
	public static void setCommcellNumber(long number) {
		// The number is only logged; nothing keeps it.
		Logger.instance().println("CommCell number " + number);
	}

	public void setHideSRMAgentlessNode(IContext context, int value) {
		// Guarded by the map itself. Setting a context again replaces its value.
		synchronized (hideSRMAgentlessNode) {
			hideSRMAgentlessNode.put(context, value);
		}
	}

	// ---- the connection ending

	public static boolean isInvalidPassword() {
		return invalidPassword;
	}

	static void setInvalidPassword(boolean invalid) {
		invalidPassword = invalid;
	}

	/** The message of an administrator who disconnected this console, or null. */
	public static String getDisconnectMsg() {
		return disconnectMsg;
	}

	public static void setDisconnect(String message) {
		disconnectMsg = message;
	}

	public static boolean isExiting() {
		return exiting;
	}

	public void addExitApplicationListener(ExitApplicationListener listener) {
		synchronized (exitListeners) {
			// A listener already added is not added twice, so it is told only once.
			if (!exitListeners.contains(listener)) {
				exitListeners.add(listener);
			}
		}
	}

	/** Tells every exit listener, then ends the program with code. */
	public void exit(int code) {
		// Set first, so isExiting is already true while the listeners run.
		exiting = true;
		List<ExitApplicationListener> listeners;
		synchronized (exitListeners) {
			// The listeners are copied and cleared under the lock, then told outside it. A
			// listener may therefore add listeners without a deadlock, and a later exit call finds
			// none left to tell.
			listeners = new ArrayList<ExitApplicationListener>(exitListeners);
			exitListeners.clear();
		}
		for (ExitApplicationListener listener : listeners) {
			// A failing listener is logged, and the rest are still told before System.exit.
			try {
				listener.appExit();
			} catch (RuntimeException e) {
				Logger.instance().println(e);
			}
		}
		Logger.instance().println("Exiting with code " + code);
		System.exit(code);
	}

	// ---- the status bar

	public synchronized StatusBar getStatusBar() {
		// Made on first use under the context's lock, then kept for the session.
		if (statusBar == null) {
			statusBar = new StatusBar();
		}
		return statusBar;
	}

	public static void setProgress(int percent) {
		instance().getStatusBar().setProgress(percent);
	}

	/** Shows how far the items of a reply have been read. */
	public static void setProgress(telnerex.net.GUIMessageIterator iterator) {
		int items = iterator.getNoOfItems();
		// No items gives 0 instead of a division by zero. Item 3 of 12 gives 25.
		setProgress(items > 0 ? 100 * iterator.getCurrentItemNo() / items : 0);
	}

	public static void resetStatusMessage() {
		instance().getStatusBar().resetStatusMessage();
	}

	/** Shows that a request is on its way to the CommServe. */
	public static void setRequestStatusMessage() {
		instance().getStatusBar().setStatusMessage(SysStringBank.Sending_request_to_the_CommServe.getI18n());
	}

	/** Shows that the CommServe's reply is being read. */
	public static void setResponseStatusMessage() {
		instance().getStatusBar().setStatusMessage(SysStringBank.Processing_the_CommServe_reply.getI18n());
	}

	// ---- helpers of the protocol

	/** The answer to the CommServe's challenge: the challenge through the console's cipher. */
	public static byte[] encrypt(byte[] challenge) {
		return CX.CryptorCmd.encrypt(challenge);
	}

	/** Logs an XML message the console sends. */
	public static void writeXMLItem(String xml) {
		Logger.instance().println(Logger.MESSAGE, xml);
	}

	/**
	 * Opens the native web browser library the chat windows embed, once, when it is on the class
	 * path; without it the chat shows its plain text view.
	 */
	public static synchronized void loadDJLib() {
		// Tried only once: the flag is set before the attempt, so a failure is not repeated.
		if (djLibLoaded) {
			return;
		}
		djLibLoaded = true;
		try {
			// Looked up by name so the console starts without the library on the class path.
			Class.forName("chrriis.dj.nativeswing.swtimpl.NativeInterface").getMethod("open").invoke(null);
		} catch (ClassNotFoundException e) {
			Logger.instance().println("Native web browser library not available");
		} catch (ReflectiveOperationException | LinkageError e) {
			Logger.instance().println(e);
		}
	}
}
