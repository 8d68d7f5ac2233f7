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

	public List<ClientData> getClients() {
		return clients;
	}
}
