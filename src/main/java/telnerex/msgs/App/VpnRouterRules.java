/*
 * Describes one VPN router rule: a destination name and ports, and who the rule covers, either
 * through the allClients and allUsers flags or through lists of clients, client groups, users,
 * user groups and external groups. The destination strings have plain getters that may return
 * null, plus boolean overloads that substitute an empty string. Each list starts empty, and its
 * no-argument getter rebuilds an empty list if a setter stored null.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.CvEntities.ClientGroupEntity;
import telnerex.msgs.CvEntities.ExternalGroupEntity;
import telnerex.msgs.CvEntities.UserEntity;
import telnerex.msgs.CvEntities.UserGroupEntity;

/**
 * Message class VpnRouterRules of the App subsystem.
 */
public class VpnRouterRules {

	private String destinationName;
	private String destinationPorts;
	/**
	 * Stored apart from the clients and clientGroups lists; nothing in this class checks one
	 * against the other.
	 */
	private boolean allClients;
	private List<ClientEntity> clients = new ArrayList<ClientEntity>();
	private List<ClientGroupEntity> clientGroups = new ArrayList<ClientGroupEntity>();
	private boolean allUsers;
	private List<UserEntity> users = new ArrayList<UserEntity>();
	private List<UserGroupEntity> userGroups = new ArrayList<UserGroupEntity>();
	private List<ExternalGroupEntity> adGroups = new ArrayList<ExternalGroupEntity>();

	public String getDestinationName() {
		return destinationName;
	}

	/**
	 * With create true, a null name is replaced by an empty string, which is stored and kept; with
	 * false, the stored value comes back as is. The plain getter never creates.
	 */
	public String getDestinationName(boolean create) {
		if (destinationName == null && create) {
			destinationName = "";
		}
		return destinationName;
	}

	public void setDestinationName(String destinationName) {
		this.destinationName = destinationName;
	}

	public String getDestinationPorts() {
		return destinationPorts;
	}

	/**
	 * Works like getDestinationName(boolean): the ports string is not parsed or checked here, only
	 * defaulted to empty on request.
	 */
	public String getDestinationPorts(boolean create) {
		if (destinationPorts == null && create) {
			destinationPorts = "";
		}
		return destinationPorts;
	}

	public void setDestinationPorts(String destinationPorts) {
		this.destinationPorts = destinationPorts;
	}

	public boolean getAllClients() {
		return allClients;
	}

	public void setAllClients(boolean allClients) {
		this.allClients = allClients;
	}

	public List<ClientEntity> getClients() {
		return getClients(true);
	}

	/**
	 * For example, after setClients(null), getClients() stores and returns a new empty list, while
	 * getClients(false) would have returned null.
	 */
	public List<ClientEntity> getClients(boolean create) {
		if (clients == null && create) {
			clients = new ArrayList<ClientEntity>();
		}
		return clients;
	}

	public void setClients(List<ClientEntity> clients) {
		this.clients = clients;
	}

	public List<ClientGroupEntity> getClientGroups() {
		return getClientGroups(true);
	}

	public List<ClientGroupEntity> getClientGroups(boolean create) {
		if (clientGroups == null && create) {
			clientGroups = new ArrayList<ClientGroupEntity>();
		}
		return clientGroups;
	}

	public void setClientGroups(List<ClientGroupEntity> clientGroups) {
		this.clientGroups = clientGroups;
	}

	public boolean getAllUsers() {
		return allUsers;
	}

	public void setAllUsers(boolean allUsers) {
		this.allUsers = allUsers;
	}

	public List<UserEntity> getUsers() {
		return getUsers(true);
	}

	public List<UserEntity> getUsers(boolean create) {
		if (users == null && create) {
			users = new ArrayList<UserEntity>();
		}
		return users;
	}

	public void setUsers(List<UserEntity> users) {
		this.users = users;
	}

	public List<UserGroupEntity> getUserGroups() {
		return getUserGroups(true);
	}

	public List<UserGroupEntity> getUserGroups(boolean create) {
		if (userGroups == null && create) {
			userGroups = new ArrayList<UserGroupEntity>();
		}
		return userGroups;
	}

	public void setUserGroups(List<UserGroupEntity> userGroups) {
		this.userGroups = userGroups;
	}

	public List<ExternalGroupEntity> getAdGroups() {
		return getAdGroups(true);
	}

	/**
	 * Follows the same rule as the other lists: a call with true on a null field makes one new
	 * list, which later calls then reuse.
	 */
	public List<ExternalGroupEntity> getAdGroups(boolean create) {
		if (adGroups == null && create) {
			adGroups = new ArrayList<ExternalGroupEntity>();
		}
		return adGroups;
	}

	public void setAdGroups(List<ExternalGroupEntity> adGroups) {
		this.adGroups = adGroups;
	}
}
