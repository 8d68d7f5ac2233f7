package telnerex.commserve;

import telnerex.msgs.EVGui.BrowseRecoveryOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * CommServe stand-in (not the real CommServe): the CommCell it serves, read from its data file
 * (commcell.xml) through the project's XMLDecoder.
 */
public class CommCellData {

	private String commCellName;

	private String userName;

	private String password;

	private int userId;

	/** The user's capabilities (GUIMessage.USER_CAP_* bits). */
	private int capabilities;

	/** The user's restrictions (RuntimeContext.FLAG_* bits). */
	private int userFlags;

	/** The names of the user's groups ("master" makes a master user). */
	private List<String> userGroups = new ArrayList<String>();

	private String version;

	private String commServeGUID;

	/** The CommServe's time zone, a Java zone id. */
	private String timeZone;

	/** The console settings, each "name=value". */
	private List<String> consoleSettings = new ArrayList<String>();

	private BrowseRecoveryOptions browseRecoveryOptions = new BrowseRecoveryOptions();

	private List<ClientData> clients = new ArrayList<ClientData>();

	public String getCommCellName() {
		return commCellName;
	}

	public String getUserName() {
		return userName;
	}

	public String getPassword() {
		return password;
	}

	public int getUserId() {
		return userId;
	}

	public int getCapabilities() {
		return capabilities;
	}

	public int getUserFlags() {
		return userFlags;
	}

	public List<String> getUserGroups() {
		return userGroups;
	}

	public String getVersion() {
		return version;
	}

	public String getCommServeGUID() {
		return commServeGUID;
	}

	/** The CommServe's time zone; this machine's when the data file names none. */
	public String getTimeZone() {
		return timeZone != null ? timeZone : java.util.TimeZone.getDefault().getID();
	}

	public List<String> getConsoleSettings() {
		return consoleSettings;
	}

	public synchronized BrowseRecoveryOptions getBrowseRecoveryOptions() {
		return browseRecoveryOptions;
	}

	public synchronized void setBrowseRecoveryOptions(BrowseRecoveryOptions browseRecoveryOptions) {
		this.browseRecoveryOptions = browseRecoveryOptions;
	}

	public List<ClientData> getClients() {
		return clients;
	}
}
