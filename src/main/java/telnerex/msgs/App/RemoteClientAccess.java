/*
 * Configures remote access to a client: a master flag, a proxy entity, the allowed services, and
 * who may connect, either any owner or specific users, user groups and adGroups entries. The proxy
 * is created empty on first no-argument read. The four lists start empty, and each setter replaces
 * its list outright, so references taken earlier go stale.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.ExternalGroupEntity;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.CvEntities.UserEntity;
import telnerex.msgs.CvEntities.UserGroupEntity;

/**
 * Message class RemoteClientAccess of the App subsystem.
 */
public class RemoteClientAccess {

	private boolean configRemoteClientAccess;
	private GenericEntity proxy;
	/**
	 * Holds the enum constants themselves, not their numbers; getEnumValue on each gives 1, 2, 4
	 * or 8.
	 */
	private List<RemoteAccessServices> services = new ArrayList<RemoteAccessServices>();
	/**
	 * allowAnyOwner and allowSpecificUsers are independent booleans; nothing here keeps them
	 * exclusive or ties the user lists to the second flag.
	 */
	private boolean allowAnyOwner;
	private boolean allowSpecificUsers;
	private List<UserEntity> users = new ArrayList<UserEntity>();
	private List<UserGroupEntity> userGroups = new ArrayList<UserGroupEntity>();
	private List<ExternalGroupEntity> adGroups = new ArrayList<ExternalGroupEntity>();

	public boolean getConfigRemoteClientAccess() {
		return configRemoteClientAccess;
	}

	public void setConfigRemoteClientAccess(boolean configRemoteClientAccess) {
		this.configRemoteClientAccess = configRemoteClientAccess;
	}

	public GenericEntity getProxy() {
		return getProxy(true);
	}

	public GenericEntity getProxy(boolean create) {
		if (proxy == null && create) {
			proxy = new GenericEntity();
		}
		return proxy;
	}

	public void setProxy(GenericEntity proxy) {
		this.proxy = proxy;
	}

	public List<RemoteAccessServices> getServices() {
		return services;
	}

	public void setServices(List<RemoteAccessServices> services) {
		this.services = services;
	}

	public boolean getAllowAnyOwner() {
		return allowAnyOwner;
	}

	public void setAllowAnyOwner(boolean allowAnyOwner) {
		this.allowAnyOwner = allowAnyOwner;
	}

	public boolean getAllowSpecificUsers() {
		return allowSpecificUsers;
	}

	public void setAllowSpecificUsers(boolean allowSpecificUsers) {
		this.allowSpecificUsers = allowSpecificUsers;
	}

	public List<UserEntity> getUsers() {
		return users;
	}

	public void setUsers(List<UserEntity> users) {
		this.users = users;
	}

	public List<UserGroupEntity> getUserGroups() {
		return userGroups;
	}

	public void setUserGroups(List<UserGroupEntity> userGroups) {
		this.userGroups = userGroups;
	}

	public List<ExternalGroupEntity> getAdGroups() {
		return adGroups;
	}

	public void setAdGroups(List<ExternalGroupEntity> adGroups) {
		this.adGroups = adGroups;
	}
}
