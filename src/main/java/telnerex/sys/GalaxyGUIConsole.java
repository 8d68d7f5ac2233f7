package telnerex.sys;

import telnerex.CX;
import telnerex.commcell.CommCellAware;
import telnerex.commcell.CommCellFactory;
import telnerex.components.CNBrowser;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Application;
import telnerex.cte.util.CVTimezone;
import telnerex.cte.util.Logger;
import telnerex.features.autoupdate.GUIAutoUpdate;
import telnerex.frame.BaseFrame;
import telnerex.i18n.CVResourceBundle;
import telnerex.menu.MenuStringBank;
import telnerex.net.CVKeyAgreement;
import telnerex.net.FirewallConfig;
import telnerex.net.FirewallDaemon;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdNameItem;
import telnerex.net.NetworkThread;
import telnerex.net.SocketFactory;
import telnerex.treenode.CommNetBrowserRootNode;

import com.jidesoft.plaf.LookAndFeelFactory;

import java.applet.AppletContext;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.Socket;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * The start of the console: splash screen, connection and secure handshake with the CommServe,
 * login, and the main window with the CommCell browser. With -multicommcell, further CommServes
 * are connected the same way and join the master's tree.
 *
 * The login reply is read item by item: a RESPONSE item (2051) with id 0 or 2 refuses the login
 * with its text; USER_NAME_ITEM gives the user's id and name, USER_GROUP_ITEM each of the user's
 * groups (the group "master" makes a master user), USER_CAPABILITY_ITEM the capability mask,
 * LICENSE_FEATURES_ITEM the licence mask, LOGIN_USER_FLAGS_ITEM the RuntimeContext.FLAG_* bits,
 * and WEB_CONSOLE_URL_ITEM, COMMSERVE_GUID_ITEM, COMMCELL_NAME_ITEM, VERSION_ITEM,
 * RTM_BUILD_ID_ITEM, MATADOR_AVAILABLE_ITEM and ENABLE_STORAGE_POOL_ITEM what their names say.
 */
public class GalaxyGUIConsole {
	/** Login reply item: the user's RuntimeContext.FLAG_* bits. */
	public static final int LOGIN_USER_FLAGS_ITEM = 10251;
	/** Login reply item: the CommServe's GUID. */
	public static final int COMMSERVE_GUID_ITEM = 10252;
	/** Login reply item: the CommCell's name, which is the CommServe's client name. */
	public static final int COMMCELL_NAME_ITEM = 10253;
	/** How long a connection, handshake or reply is waited for. */
	private static final long TIMEOUT_SECONDS = 60;

	/** No display: no splash, dialogs or window. */
	private static final boolean HEADLESS = java.awt.GraphicsEnvironment.isHeadless();

	private static GalaxyGUIConsole appInstance;
	private static JWindow splash;
	private static JLabel splashStatus;
	private static boolean langSelected;
	private static int nextCommCellId = 1;

	private GalaxyGUIConsole() {
	}

	/**
	 * Lazily made once; synchronized so concurrent first calls share one instance.
	 */
	public static synchronized GalaxyGUIConsole getAppInstance() {
		if (appInstance == null) {
			appInstance = new GalaxyGUIConsole();
		}
		return appInstance;
	}

	/**
	 * Starts the console: in an applet (applet and url given) the CommServe is the page's host;
	 * otherwise it is the host and port of the command line.
	 */
	public void init(AppletContext applet, URL url) {
		RuntimeContext.setApplet(applet != null);
		// Only a non-empty host from the page's URL replaces the command-line host.
		if (url != null && url.getHost() != null && url.getHost().length() > 0) {
			CX.ConsoleParams.host = url.getHost();
		}
		installLookAndFeel();
		// With no language on the command line, the resource bundle's GUI locale is used.
		if (CX.ConsoleParams.userLanguage.length() > 0) {
			applyLocale(new Locale(CX.ConsoleParams.userLanguage, CX.ConsoleParams.userCountry));
		} else {
			applyLocale(CVResourceBundle.instance().getGUILocale());
		}
		showSplashScreen(true);
		String host = CX.ConsoleParams.host;
		// A failed connection or login to the master CommServe ends the application with status 1.
		if (!connectCS(null, host, FirewallDaemon.instance().getFirewallConfig(host), true, false)) {
			RuntimeContext.instance().exit(1);
		}
	}

	private static void installLookAndFeel() {
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {
			Logger.instance().println(e);
		}
		LookAndFeelFactory.installJideExtension();
	}

	private static void applyLocale(Locale locale) {
		CVResourceBundle.instance().setGUILocal(locale);
		RuntimeContext.instance().setLoggedInLocale(locale);
	}

	// ---- splash screen

	/** Shows or hides the splash window. */
	public static void showSplashScreen(final boolean show) {
		if (HEADLESS) {
			return;
		}
		runOnEventThread(new Runnable() {
			public void run() {
				if (show) {
					// The window is built on the first show and reused by later ones.
					if (splash == null) {
						splash = new JWindow();
						JPanel panel = new JPanel(new BorderLayout(8, 8));
						panel.setBorder(BorderFactory.createCompoundBorder(
								BorderFactory.createLineBorder(Color.GRAY), BorderFactory.createEmptyBorder(20, 30, 20, 30)));
						JLabel title = new JLabel(SysStringBank.Telnerex.getI18n(), SwingConstants.CENTER);
						title.setFont(title.getFont().deriveFont(Font.BOLD, 24f));
						splashStatus = new JLabel(" ", SwingConstants.CENTER);
						panel.add(title, BorderLayout.CENTER);
						panel.add(splashStatus, BorderLayout.SOUTH);
						splash.setContentPane(panel);
						splash.setSize(420, 160);
						splash.setLocationRelativeTo(null);
					}
					splash.setVisible(true);
				} else if (splash != null) {
					splash.setVisible(false);
				}
			}
		});
	}

	/** Shows message on the splash window and the status bar. */
	public static void showStatusMessage(final String message) {
		Logger.instance().println(message);
		if (HEADLESS) {
			return;
		}
		runOnEventThread(new Runnable() {
			public void run() {
				if (splashStatus != null) {
					splashStatus.setText(message);
				}
				// Runs on the event thread, which also updates the status bar.
				RuntimeContext.instance().getStatusBar().setStatusMessage(message);
			}
		});
	}

	/** The language was chosen already, so the login does not offer it again. */
	public static void setIsLangSelected(boolean selected) {
		langSelected = selected;
	}

	// ---- connecting

	/** Asks for a CommServe and connects to it as a further CommCell of the master's tree. */
	public static void connectCS() {
		// The dialog runs on the caller's thread. The connection itself goes to a new thread,
		// because it waits up to TIMEOUT_SECONDS for the handshake and again for each login reply.
		final String host = JOptionPane.showInputDialog(BaseFrame.instance(),
				SysStringBank.CommServe_host_name.getI18n(), MenuStringBank.Connect_to_CommServ.getI18n(),
				JOptionPane.QUESTION_MESSAGE);
		// Cancel (null) or a blank host connects nothing.
		if (host == null || host.trim().length() == 0) {
			return;
		}
		new Thread("Connect " + host.trim()) {
			@Override
			public void run() {
				connectCS(null, host.trim(), FirewallDaemon.instance().getFirewallConfig(host.trim()), false, false);
			}
		}.start();
	}

	/**
	 * Connects to the CommServe host (through firewallConfig when it is enabled), completes the
	 * secure handshake and logs in. The master CommServe then gets the main window; another one
	 * joins the master's tree. context null makes a new CommCell context. relogin asks for the
	 * user and password again. False when the connection or login did not succeed.
	 */
	public static boolean connectCS(IContext context, String host, FirewallConfig firewallConfig, boolean master,
			boolean relogin) {
		if (context == null) {
			context = newContext(host, master);
		}
		CommCellRuntimeContext ccrc = CommCellRuntimeContext.instance(context);
		// The host serves as the name until the login reply's COMMCELL_NAME_ITEM replaces it.
		ccrc.setCommCellName(host);
		showStatusMessage(MessageFormat.format(SysStringBank.Connecting_to_0.getI18n(), host));

		ConnectionWatcher watcher = new ConnectionWatcher(context);
		// The server time of an earlier handshake must not stand for this one's.
		CVKeyAgreement.clearStartTime();
		try {
			// A port that is not a number is reported like a failed connection.
			Socket socket = SocketFactory.createInstance(host, Integer.parseInt(CX.ConsoleParams.port.trim()),
					firewallConfig);
			NetworkThread networkThread = SocketFactory.createNetworkThread(context, socket);
			networkThread.setConnectionStatusListener(watcher);
			networkThread.start();
		} catch (IOException | NumberFormatException e) {
			Logger.instance().println(e);
			showError(MessageFormat.format(SysStringBank.Unable_to_connect_to_0_1.getI18n(), host, e.getMessage()));
			return false;
		}
		// Blocks up to TIMEOUT_SECONDS; 0 means neither CONNECTED nor CLOSED came.
		int status = watcher.await();
		if (status != IConnectionStatusListener.CONNECTED) {
			// 0 means no answer in time; CLOSED means the handshake ended the connection.
			showError(status == 0 ? SysStringBank.The_CommServe_did_not_answer.getI18n()
					: SysStringBank.The_secure_connection_failed.getI18n());
			// Ends the network thread so a failed attempt leaves no connection behind.
			ccrc.selfExit();
			return false;
		}
		LoginReply reply = login(context, host, master, relogin);
		if (reply == null) {
			ccrc.selfExit();
			return false;
		}
		applyLogin(context, reply, master);
		showStatusMessage(SysStringBank.Loading_the_CommCell.getI18n());
		final CommNetBrowserRootNode root = CommNetBrowserRootNode.instance(context);
		root.init();
		// the CommServe's parameters (the CommCell's display name among them), once before the tree shows
		root.loadProperties();
		CommCellFactory.updateCommcell(context);
		if (master) {
			final IContext masterContext = context;
			// runOnEventThread waits, so the main window is visible before the splash is hidden.
			runOnEventThread(new Runnable() {
				public void run() {
					BaseFrame frame = BaseFrame.instance();
					frame.init(masterContext);
					frame.setVisible(true);
					RuntimeContext.resetStatusMessage();
				}
			});
			showSplashScreen(false);
		} else {
			// Not waited for: a further CommServe's tree joins the master's node on the event
			// thread later.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					CommNetBrowserRootNode masterNode = CommNetBrowserRootNode
							.instance(RuntimeContext.instance().getMasterCSContext());
					masterNode.add(root);
					CNBrowser.instance().updateTreeModel(masterNode);
				}
			});
		}
		return true;
	}

	/** The context of a new connection: the fixed default one unless several CommCells are open. */
	private static IContext newContext(final String host, boolean master) {
		// Without -multicommcell only the master gets the fixed default context. Any other
		// connection, and the master with -multicommcell, gets a new id.
		if (master && !CX.ConsoleParams.multiCommCell) {
			return CommCellAware.DEFAULT;
		}
		final int id;
		synchronized (GalaxyGUIConsole.class) {
			// Under the class lock, so two connections started together get different ids; the ids
			// start at 1.
			id = nextCommCellId++;
		}
		return new IContext() {
			public int getCommCellId() {
				return id;
			}

			@Override
			public String toString() {
				return host;
			}
		};
	}

	/**
	 * Logs in, asking for the user and password when the command line or the handshake did not
	 * give both, and again after a refusal. Null when the user cancels or the CommServe does not
	 * answer.
	 */
	private static LoginReply login(IContext context, String host, boolean master, boolean relogin) {
		CommCellRuntimeContext ccrc = CommCellRuntimeContext.instance(context);
		// The value the handshake recorded. CVKeyAgreement.clearStartTime in connectCS keeps an
		// older connection's value out, and each login attempt sends this same one.
		byte[] startTime = CVKeyAgreement.getStartTime();
		// The CommServe names the user in the handshake when it accepts a login without password.
		boolean passwordOptional = ccrc.getUserName() != null;
		if (master) {
			RuntimeContext.instance().setSupportEmptyPasswordAtLogin(passwordOptional);
		}
		String user = ccrc.getUserName() != null ? ccrc.getUserName() : CX.ConsoleParams.userName;
		// A relogin never reuses the command-line password.
		String password = relogin ? null : CX.ConsoleParams.password;
		// The dialog is shown for a relogin, when there is no user, or when there is no password
		// and the CommServe requires one.
		boolean ask = relogin || user == null || user.length() == 0 || (password == null && !passwordOptional);
		while (true) {
			if (ask) {
				LoginDialog dialog = askLogin(host, user, password, passwordOptional);
				if (!dialog.isAccepted()) {
					// Cancelling the master login ends the application; cancelling another
					// CommServe's login only fails that connection.
					if (master) {
						RuntimeContext.instance().exit(0);
					}
					return null;
				}
				user = dialog.getUser();
				password = dialog.getPassword();
				// A language chosen in the dialog is applied at once and not offered again.
				if (dialog.getLanguage() != null) {
					applyLocale(dialog.getLanguage());
					langSelected = true;
				}
			}
			showStatusMessage(SysStringBank.Logging_in.getI18n());
			LoginReply reply = new LoginReply(user);
			// A missing password goes out as an empty string.
			UserLoginData data = new UserLoginData(user, password == null ? "" : password, startTime,
					RuntimeContext.instance().getLoggedInLocale().toString());
			ccrc.getGUIServer().secureUserLogin(data, reply);
			if (!reply.await()) {
				showError(SysStringBank.The_CommServe_did_not_answer.getI18n());
				return null;
			}
			if (!reply.failed) {
				RuntimeContext.setInvalidPassword(false);
				return reply;
			}
			// A refused login does not count as a lost connection if the CommServe closes it.
			RuntimeContext.setInvalidPassword(true);
			showError(reply.message != null && reply.message.length() > 0 ? reply.message
					: SysStringBank.The_user_name_or_password_is_incorrect.getI18n());
			// The loop ends only on success, cancel or a reply that does not come in time; each
			// refusal clears the password and shows the dialog again.
			password = null;
			ask = true;
		}
	}

	private static LoginDialog askLogin(final String host, final String user, final String password,
			final boolean passwordOptional) {
		// An array, so the runnable can hand the dialog back. runOnEventThread waits for it, so
		// the slot is filled when the call returns normally.
		final LoginDialog[] dialog = new LoginDialog[1];
		runOnEventThread(new Runnable() {
			public void run() {
				boolean chooseLanguage = CX.ConsoleParams.localeSelection && !langSelected;
				dialog[0] = new LoginDialog(host, user, password, passwordOptional, chooseLanguage,
						RuntimeContext.instance().getLoggedInLocale());
				dialog[0].setVisible(true);
			}
		});
		return dialog[0];
	}

	/** Takes what the login reply told into the session. */
	private static void applyLogin(IContext context, LoginReply reply, boolean master) {
		CommCellRuntimeContext ccrc = CommCellRuntimeContext.instance(context);
		// Without USER_NAME_ITEM the user gets id 0 and the name typed at login.
		IdNameItem userItem = reply.userItem != null ? reply.userItem : new IdNameItem(0, reply.user);
		ccrc.setUserName(userItem.getName());
		ccrc.setUserItem(userItem);
		if (reply.commCellName != null) {
			ccrc.setCommCellName(reply.commCellName);
		}
		// Always applied. A reply without LICENSE_FEATURES_ITEM leaves the mask 0, which licenses
		// nothing.
		LicenseType.instance(context).setLicensedFeatures(reply.licenseMask);
		GUIAutoUpdate.instance(context).setCommServeVersion(reply.version);
		// Application-wide values are taken from the master's login only; further CommServes keep
		// just their own session values.
		if (master) {
			RuntimeContext rc = RuntimeContext.instance();
			rc.setMasterCSContext(context);
			rc.setMasterUser(reply.masterUser);
			rc.setUserFlags(reply.userFlags);
			rc.setRTMBuild(reply.rtmBuild);
			rc.setMatador(reply.matador);
			rc.setShowStoragePool(reply.showStoragePool);
			RuntimeContext.setWebConsoleURL(reply.webConsoleURL);
			RuntimeContext.setCommserveGUID(reply.commserveGUID);
			CommCellRuntimeContext.CURRENT_USER_ID = userItem.getId();
			CommCellRuntimeContext.USER_CAP = reply.capabilities;
			CX.ConsoleParams.userName = userItem.getName();
			// Both requests are answered later; TimeZoneReader takes the replies in as they come.
			ccrc.getGUIServer().getCommServerTimeZone(new TimeZoneReader(true));
			ccrc.getGUIServer().getTimeZones(new TimeZoneReader(false));
		}
		// Every CommServe, master or not, gets its console settings.
		ConsoleSettingMap.instance(context).refresh();
	}

	// ---- helpers

	private static void showError(final String message) {
		Logger.instance().println(message);
		if (HEADLESS) {
			return;
		}
		runOnEventThread(new Runnable() {
			public void run() {
				// The main window is the parent only once it exists, so errors during startup have
				// none.
				JOptionPane.showMessageDialog(BaseFrame.isCreated() ? BaseFrame.instance() : null, message,
						SysStringBank.Telnerex.getI18n(), JOptionPane.ERROR_MESSAGE);
			}
		});
	}

	private static void runOnEventThread(Runnable runnable) {
		// On the event thread the runnable runs directly; SwingUtilities.invokeAndWait must not be
		// called from it.
		if (SwingUtilities.isEventDispatchThread()) {
			runnable.run();
			return;
		}
		try {
			SwingUtilities.invokeAndWait(runnable);
		} catch (InterruptedException e) {
			// The interrupt flag is restored; the runnable may not have run.
			Thread.currentThread().interrupt();
		} catch (InvocationTargetException e) {
			// An exception thrown by the runnable is logged, not passed to the caller.
			Logger.instance().println(e.getCause());
		}
	}

	/** Waits for the network thread and handshake to report connected or failed. */
	private static final class ConnectionWatcher implements IConnectionStatusListener {
		private final IContext context;
		private final CountDownLatch done = new CountDownLatch(1);
		/**
		 * Volatile: written on the network thread, read by the waiting thread.
		 */
		private volatile int status;

		ConnectionWatcher(IContext context) {
			this.context = context;
		}

		public IContext getContext() {
			return context;
		}

		public void statusChanged(int newStatus) {
			Logger.instance().println("Connection status " + newStatus);
			// STARTED and HANDSHAKE are only logged. The first CONNECTED or CLOSED releases the
			// waiter; a later one can still overwrite status.
			if (newStatus == CONNECTED || newStatus == CLOSED) {
				status = newStatus;
				done.countDown();
			}
		}

		/** CONNECTED, CLOSED, or 0 when nothing came in time. */
		int await() {
			try {
				done.await(TIMEOUT_SECONDS, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			// Still 0, the field's initial value, when the wait timed out.
			return status;
		}
	}

	/** The CommServe's reply to the login. */
	private static final class LoginReply implements Observer {
		private final CountDownLatch done = new CountDownLatch(1);
		final String user;
		boolean failed;
		String message;
		IdNameItem userItem;
		boolean masterUser;
		int capabilities;
		long licenseMask;
		int userFlags;
		String webConsoleURL;
		String commserveGUID;
		String commCellName;
		String version;
		boolean rtmBuild;
		boolean matador;
		boolean showStoragePool;

		LoginReply(String user) {
			this.user = user;
		}

		boolean await() {
			try {
				// False when no reply came in time or the wait was interrupted.
				return done.await(TIMEOUT_SECONDS, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return false;
			}
		}

		public void update(Observable observable, Object arg) {
			GUIMessageIterator reply = (GUIMessageIterator) arg;
			try {
				while (reply.next()) {
					switch (reply.getItemType()) {
						// The RESPONSE item. Its id and text are read in every case to get past
						// them; only ids 0 and 2 refuse the login.
						case 2051:
							int id = reply.readInt();
							String text = reply.getUTFString();
							if (id == 0 || id == 2) {
								failed = true;
								message = text;
							}
							break;
						case GUIMessageConstants.USER_NAME_ITEM:
							userItem = reply.getIdNameItem();
							break;
						case GUIMessageConstants.USER_GROUP_ITEM:
							// Any group named "master", in any case, makes a master user.
							if ("master".equalsIgnoreCase(reply.getIdNameItem().getName())) {
								masterUser = true;
							}
							break;
						case GUIMessageConstants.USER_CAPABILITY_ITEM:
							capabilities = reply.readInt();
							break;
						case GUIMessageConstants.LICENSE_FEATURES_ITEM:
							// Taken unsigned, so bit 31 does not turn negative: a readInt of -1
							// gives 4294967295.
							licenseMask = reply.readInt() & 0xffffffffL;
							break;
						case LOGIN_USER_FLAGS_ITEM:
							userFlags = reply.readInt();
							break;
						case GUIMessageConstants.WEB_CONSOLE_URL_ITEM:
							webConsoleURL = reply.getUTFString();
							break;
						case COMMSERVE_GUID_ITEM:
							commserveGUID = reply.getUTFString();
							break;
						case COMMCELL_NAME_ITEM:
							commCellName = reply.getUTFString();
							break;
						case GUIMessageConstants.VERSION_ITEM:
							version = reply.getUTFString();
							break;
						case GUIMessageConstants.RTM_BUILD_ID_ITEM:
							rtmBuild = reply.readInt() != 0;
							break;
						case GUIMessageConstants.MATADOR_AVAILABLE_ITEM:
							matador = reply.readInt() != 0;
							break;
						case GUIMessageConstants.ENABLE_STORAGE_POOL_ITEM:
							showStoragePool = reply.readInt() != 0;
							break;
						default:
					}
				}
			} catch (IOException e) {
				Logger.instance().println(e);
				// A reply that cannot be read counts as a refusal with the exception's text, and
				// the dialog is shown again.
				failed = true;
				message = e.getMessage();
			}
			// Released after every reply message, including a failed one, so login does not wait
			// out the timeout.
			done.countDown();
		}
	}

	/**
	 * Reads TIME_ZONE_ITEMs (2626): first id the CommServe's zone id, second its standard
	 * offset in minutes, name the zone's Java id. commServe: the reply names the CommServe's own
	 * zone; otherwise it lists the CommServe's table of zones.
	 */
	private static final class TimeZoneReader implements Observer {
		private final boolean commServe;

		TimeZoneReader(boolean commServe) {
			this.commServe = commServe;
		}

		public void update(Observable observable, Object arg) {
			GUIMessageIterator reply = (GUIMessageIterator) arg;
			try {
				while (reply.next()) {
					// Items other than time zones are skipped.
					if (reply.getItemType() != 2626) {
						continue;
					}
					telnerex.cte.net.IdIdNameItem item = reply.getIdIdNameItem();
					CVTimezone zone = toTimezone(item.getFirstId(), item.getSecondId(), item.getName());
					if (commServe) {
						// The CommServe's own zone also joins the list of zones.
						Application.commServerTimeZone = zone;
					}
					Application.instance().addTimezone(zone);
				}
			} catch (IOException e) {
				Logger.instance().println(e);
			}
		}

		static CVTimezone toTimezone(int id, int offsetMinutes, String javaId) {
			TimeZone zone = TimeZone.getTimeZone(javaId);
			// TimeZone.getTimeZone gives GMT for an id it does not know. The zone is then built
			// from the offset, without daylight saving: -300 minutes gives -18000000 ms.
			if (!zone.getID().equals(javaId)) {
				zone = new java.util.SimpleTimeZone(offsetMinutes * 60000, javaId);
			}
			// The raw offset, without daylight saving. -300 gives "(UTC-05:00) ...", 330 gives
			// "(UTC+05:30) ...".
			int minutes = zone.getRawOffset() / 60000;
			String name = String.format("(UTC%s%02d:%02d) %s", minutes < 0 ? "-" : "+", Math.abs(minutes) / 60,
					Math.abs(minutes) % 60, zone.getDisplayName());
			return new CVTimezone(id, name, zone);
		}
	}
}
