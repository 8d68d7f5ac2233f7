package telnerex.commserve;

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

	public String getTimeZone() {
		return timeZone;
	}

	public List<String> getConsoleSettings() {
		return consoleSettings;
	}

	public List<ClientData> getClients() {
		return clients;
	}
}
