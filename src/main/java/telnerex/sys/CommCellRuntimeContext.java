package telnerex.sys;

import telnerex.commcell.CommCellFactory;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.msgs.CvEntities.UserEntity;
import telnerex.msgs.EVGui.BrowseRecoveryOptions;
import telnerex.net.AbstractGUIServer;
import telnerex.net.IdNameItem;
import telnerex.net.NetworkThread;
import telnerex.net.XMLServerObject;

import java.io.DataOutputStream;
import java.rmi.RemoteException;
import java.util.Hashtable;

/**
 * The session with one CommServe (one per CommCell context, through CommCellFactory): its
 * network thread and GUI server, the encryption of the connection, the CommCell's name and the
 * user logged in to it.
 */
public class CommCellRuntimeContext {
	/** Client id of the CommServe itself. */
	public static int DEFAULT_DOMAIN_ID = 2;
	/** Id of the user logged in to the master CommServe. */
	public static int CURRENT_USER_ID;
	/** Capabilities of that user (GUIMessage.USER_CAP_* bits). */
	public static int USER_CAP;
	/** Set while the console logs in again after a lost connection. */
	public static boolean reloginAttempt;

	/** The output stream GUIMessage sends through. */
	public DataOutputStream outStream;
	/** Sections of multi-part requests being collected, by sequence number. */
	public final Hashtable<Integer, Object> cdrSectionBuffer = new Hashtable<Integer, Object>();

	private final IContext context;
	private final ThreadGroup threadGroup;
	private NetworkThread networkThread;
	private AbstractGUIServer guiServer;
	private String commCellName;
	private String userName;
	private IdNameItem userItem;
	private int browserSessionId;
	private boolean encryptionEnabled;
	private boolean responseEncrypted;
	private BrowseRecoveryOptions browseRecoveryOptions;

	private CommCellRuntimeContext(IContext context) {
		this.context = context;
		// The group's name carries the context's toString, which for a context made by
		// GalaxyGUIConsole.newContext is the host, e.g. "CommCell myhost".
		this.threadGroup = new ThreadGroup("CommCell " + context);
	}

	/**
	 * The only way to get a session, since the constructor is private; CommCellFactory gives the
	 * instance for the context.
	 */
	public static CommCellRuntimeContext instance(IContext context) {
		return CommCellFactory.instance(context).createInstance(CommCellRuntimeContext.class);
	}

	public ThreadGroup getThreadGroup() {
		return threadGroup;
	}

	public NetworkThread getNetworkThread() {
		return networkThread;
	}

	public void setNetworkThread(NetworkThread networkThread) {
		this.networkThread = networkThread;
		// Registered so that exiting the application reaches the network thread as well.
		RuntimeContext.instance().addExitApplicationListener(networkThread);
	}

	public AbstractGUIServer getGUIServer() {
		return guiServer;
	}

	public void setGUIServer(AbstractGUIServer guiServer) {
		this.guiServer = guiServer;
	}

	/** Ends the connection to this CommServe. */
	public void selfExit() {
		// Does nothing while no network thread was set, as when the socket could not be opened.
		if (networkThread != null) {
			networkThread.selfExit();
		}
	}

	// ---- encryption of the connection

	public boolean isEncryptionEnabled() {
		return encryptionEnabled;
	}

	public void setEnableEncryption(boolean encryptionEnabled) {
		this.encryptionEnabled = encryptionEnabled;
	}

	public boolean isResponseEncrypted() {
		return responseEncrypted;
	}

	public void setResponseEncrypted(boolean responseEncrypted) {
		this.responseEncrypted = responseEncrypted;
	}

	public int getBrowserSessionId() {
		return browserSessionId;
	}

	public void setBrowserSessionId(int browserSessionId) {
		this.browserSessionId = browserSessionId;
	}

	// ---- the CommCell

	public String getCommCellName() {
		return commCellName;
	}

	public void setCommCellName(String commCellName) {
		this.commCellName = commCellName;
	}

	/** The CommServe as a client: its client id and the CommCell name. */
	public IdNameItem getCommCell() {
		// A new item on each call; the name is null until setCommCellName ran.
		return new IdNameItem(DEFAULT_DOMAIN_ID, commCellName);
	}

	/**
	 * The CommServe's browse and recovery options, asked for once and kept until set to null
	 * (after a failed save); null when the CommServe does not answer with them.
	 */
	public synchronized BrowseRecoveryOptions getBrowseRecoveryOptions() {
		// Asks only while nothing is kept and a GUI server exists. A RemoteException or a reply of
		// another class leaves the field null, so the next call asks again. Being synchronized,
		// concurrent callers wait for one request instead of each sending their own.
		if (browseRecoveryOptions == null && guiServer != null) {
			try {
				// the CommServe answers with the same message class: the overload that allows it
				Object reply = XMLServerObject.getInstance(context).requestServer(new BrowseRecoveryOptions(), false);
				if (reply instanceof BrowseRecoveryOptions) {
					browseRecoveryOptions = (BrowseRecoveryOptions) reply;
				}
			} catch (RemoteException e) {
				Logger.instance().println(e);
			}
		}
		return browseRecoveryOptions;
	}

	public synchronized void setBrowseRecoveryOptions(BrowseRecoveryOptions browseRecoveryOptions) {
		this.browseRecoveryOptions = browseRecoveryOptions;
	}

	// ---- the user

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	/** Id and name of the logged-in user. */
	public IdNameItem getUserItem() {
		return userItem;
	}

	/**
	 * Package-private: set by GalaxyGUIConsole when the login reply is taken in.
	 */
	void setUserItem(IdNameItem userItem) {
		this.userItem = userItem;
	}

	public UserEntity getUserEntity() {
		// Never null: with no user item yet, an empty UserEntity comes back.
		UserEntity user = new UserEntity();
		if (userItem != null) {
			user.setUserId(userItem.getId());
			user.setUserName(userItem.getName());
		}
		return user;
	}

	/** Credentials made by a master user belong to the master user group. */
	public boolean isCreateAsMasterUserGroup() {
		return RuntimeContext.instance().isMasterUser();
	}
}
