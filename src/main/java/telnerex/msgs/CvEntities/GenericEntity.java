/*
 * Holds one message record that names an entity by any mix of ids and names, with both an
 * EntityType tag and a raw int entity type. Each id is kept boxed so that unset stays null. The
 * int getter reports 0 for unset. Where a getter takes a create flag, it stores 0 (or an empty
 * string for a name) and returns the boxed value. Each setter boxes its argument. The nested flags
 * and client objects are built on the first plain get. Only setClientName tells listeners, and the
 * support object behind them is created when the first listener is added.
 */
package telnerex.msgs.CvEntities;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * Message class GenericEntity of the CvEntities subsystem.
 */
public class GenericEntity extends EntityLevel {
	/** Marker for the panels that bind to this message's fields. */
	public interface Fields {
	}

	/**
	 * Every boxed id below stays null until a setter or a create-getter fills it, so the message
	 * can tell an absent id from one set to 0, while every int getter folds both cases into 0.
	 */
	private Integer clientId;
	private Integer instanceId;
	private Integer subclientId;
	private Integer backupsetId;
	private Integer applicationId;
	private Integer clientGroupId;
	/**
	 * Protected, unlike its neighbours, so subclasses can read or write the raw boxed value, null
	 * included; it has no create-getter.
	 */
	protected Integer commCellId;
	private String clientName;
	private String displayName;
	private Integer storagePolicyId;
	private String storagePolicyName;
	private String appName;
	private String backupsetName;
	/**
	 * Tag of which kind of entity this record names; it is held apart from the int entityType
	 * below, and nothing in this class keeps the two in step.
	 */
	private EntityType _type_;
	private String userName;
	private String userGroupName;
	private String providerDomainName;
	private String externalGroupName;
	private String roleName;
	private Integer userId;
	private Integer userGroupId;
	private Integer providerId;
	private Integer groupId;
	private String categoryName;
	private String permissionName;
	/**
	 * Nested flags object, null until getFlags() or getFlags(true) makes one or setFlags supplies
	 * one.
	 */
	private EntityFlags flags;
	private Integer categoryId;
	private Integer mediaAgentId;
	private Integer libraryId;
	private Integer drivePoolId;
	private String GUID;
	private Integer clientGroupIdForGUI;
	private String subclientName;
	private String clientGroupName;
	private String copyName;
	private String commCellName;
	private String queryName;
	private Integer permissionId;
	private Integer workflowId;
	private String workflowName;
	private String smartFolderName;
	private Integer smartFolderId;
	private String hostName;
	private Integer keyProviderId;
	/**
	 * Nested client reference, built empty on the first plain getClient() call.
	 */
	private ClientEntity client;
	private String instanceName;
	private Integer subclientPolicyId;
	private String subclientPolicyName;
	private String mediaAgentName;
	private Integer roleId;
	private Integer schedulePolicyId;
	/**
	 * Raw int form of the entity kind; EntityType.getEnumByValue can map it to a constant, and
	 * gives null for a number no constant carries.
	 */
	private Integer entityType;
	/** Listeners of the property changes (the dialogs that bind the client name); not part of the message, made for the first one. */
	private transient PropertyChangeSupport changeSupport;

	/**
	 * Reports 0 both when no client id was set and when it was set to 0; getClientId(false) tells
	 * the two cases apart.
	 */
	public int getClientId() {
		return clientId != null ? clientId : 0;
	}

	/**
	 * With create true, fills an unset id with 0 and keeps it; with false, returns null for unset
	 * and leaves the field alone. Example: on a fresh entity getClientId(false) is null, then
	 * getClientId(true) returns 0 and stores it, and a later getClientId(false) returns 0.
	 */
	public Integer getClientId(boolean create) {
		if (create && clientId == null) {
			clientId = 0;
		}
		return clientId;
	}

	/**
	 * Boxes the value; this setter cannot put the field back to null.
	 */
	public void setClientId(int clientId) {
		this.clientId = clientId;
	}

	/**
	 * Same unset-reads-as-0 rule and create-getter pair as the client id.
	 */
	public int getInstanceId() {
		return instanceId != null ? instanceId : 0;
	}

	public Integer getInstanceId(boolean create) {
		if (create && instanceId == null) {
			instanceId = 0;
		}
		return instanceId;
	}

	public void setInstanceId(int instanceId) {
		this.instanceId = instanceId;
	}

	public int getSubclientId() {
		return subclientId != null ? subclientId : 0;
	}

	public Integer getSubclientId(boolean create) {
		if (create && subclientId == null) {
			subclientId = 0;
		}
		return subclientId;
	}

	public void setSubclientId(int subclientId) {
		this.subclientId = subclientId;
	}

	public int getBackupsetId() {
		return backupsetId != null ? backupsetId : 0;
	}

	public Integer getBackupsetId(boolean create) {
		if (create && backupsetId == null) {
			backupsetId = 0;
		}
		return backupsetId;
	}

	public void setBackupsetId(int backupsetId) {
		this.backupsetId = backupsetId;
	}

	public int getApplicationId() {
		return applicationId != null ? applicationId : 0;
	}

	public Integer getApplicationId(boolean create) {
		if (create && applicationId == null) {
			applicationId = 0;
		}
		return applicationId;
	}

	public void setApplicationId(int applicationId) {
		this.applicationId = applicationId;
	}

	/**
	 * Subclasses that compare or hash by this id see unset and 0 as the same group.
	 */
	public int getClientGroupId() {
		return clientGroupId != null ? clientGroupId : 0;
	}

	public Integer getClientGroupId(boolean create) {
		if (create && clientGroupId == null) {
			clientGroupId = 0;
		}
		return clientGroupId;
	}

	public void setClientGroupId(int clientGroupId) {
		this.clientGroupId = clientGroupId;
	}

	/**
	 * There is no create-getter for this id, so unset and 0 stay indistinguishable except through
	 * the protected field.
	 */
	public int getCommCellId() {
		return commCellId != null ? commCellId : 0;
	}

	public void setCommCellId(int commCellId) {
		this.commCellId = commCellId;
	}

	public String getClientName() {
		return clientName;
	}

	/**
	 * With create true, replaces an unset name with the empty string and keeps it; until then the
	 * plain getter returns null.
	 */
	public String getClientName(boolean create) {
		if (create && clientName == null) {
			clientName = "";
		}
		return clientName;
	}

	public void setClientName(String clientName) {
		// The old value is read before the write so that listeners receive both values.
		String old = this.clientName;
		this.clientName = clientName;
		// Without a support object no listener was ever added, so the change goes unannounced.
		// PropertyChangeSupport also drops the event when old and new are equal and non-null, so
		// setting "a" twice fires once.
		if (changeSupport != null) {
			changeSupport.firePropertyChange("clientName", old, clientName);
		}
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	/**
	 * No create-getter exists here; 0 covers both unset and set to 0.
	 */
	public int getStoragePolicyId() {
		return storagePolicyId != null ? storagePolicyId : 0;
	}

	public void setStoragePolicyId(int storagePolicyId) {
		this.storagePolicyId = storagePolicyId;
	}

	public String getStoragePolicyName() {
		return storagePolicyName;
	}

	public void setStoragePolicyName(String storagePolicyName) {
		this.storagePolicyName = storagePolicyName;
	}

	public String getAppName() {
		return appName;
	}

	/**
	 * The same empty-string default as getClientName(true), applied to the application name.
	 */
	public String getAppName(boolean create) {
		if (create && appName == null) {
			appName = "";
		}
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getBackupsetName() {
		return backupsetName;
	}

	public String getBackupsetName(boolean create) {
		if (create && backupsetName == null) {
			backupsetName = "";
		}
		return backupsetName;
	}

	public void setBackupsetName(String backupsetName) {
		this.backupsetName = backupsetName;
	}

	public EntityType get_type_() {
		return _type_;
	}

	/**
	 * Returns the tag as it stands whatever the flag; an unset tag stays null.
	 */
	public EntityType get_type_(boolean create) {
		return _type_;
	}

	public void set_type_(EntityType _type_) {
		this._type_ = _type_;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserGroupName() {
		return userGroupName;
	}

	public void setUserGroupName(String userGroupName) {
		this.userGroupName = userGroupName;
	}

	public String getProviderDomainName() {
		return providerDomainName;
	}

	public void setProviderDomainName(String providerDomainName) {
		this.providerDomainName = providerDomainName;
	}

	public String getExternalGroupName() {
		return externalGroupName;
	}

	public void setExternalGroupName(String externalGroupName) {
		this.externalGroupName = externalGroupName;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	/**
	 * The user, user group, provider and group ids all follow the unset-reads-as-0 rule, without
	 * create-getters.
	 */
	public int getUserId() {
		return userId != null ? userId : 0;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public int getUserGroupId() {
		return userGroupId != null ? userGroupId : 0;
	}

	public void setUserGroupId(int userGroupId) {
		this.userGroupId = userGroupId;
	}

	public int getProviderId() {
		return providerId != null ? providerId : 0;
	}

	public void setProviderId(int providerId) {
		this.providerId = providerId;
	}

	public int getGroupId() {
		return groupId != null ? groupId : 0;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getPermissionName() {
		return permissionName;
	}

	/**
	 * With create true, an unset permission name becomes and stays the empty string.
	 */
	public String getPermissionName(boolean create) {
		if (create && permissionName == null) {
			permissionName = "";
		}
		return permissionName;
	}

	public void setPermissionName(String permissionName) {
		this.permissionName = permissionName;
	}

	/**
	 * Unlike the scalar getters, this plain getter creates: it never returns null, and calling it
	 * leaves an empty flags object in the message.
	 */
	public EntityFlags getFlags() {
		return getFlags(true);
	}

	/**
	 * Pass false to inspect without creating; null then means no flags were ever attached.
	 */
	public EntityFlags getFlags(boolean create) {
		if (create && flags == null) {
			flags = new EntityFlags();
		}
		return flags;
	}

	/**
	 * Accepts null, after which getFlags() builds a fresh object again.
	 */
	public void setFlags(EntityFlags flags) {
		this.flags = flags;
	}

	public int getCategoryId() {
		return categoryId != null ? categoryId : 0;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public int getMediaAgentId() {
		return mediaAgentId != null ? mediaAgentId : 0;
	}

	public void setMediaAgentId(int mediaAgentId) {
		this.mediaAgentId = mediaAgentId;
	}

	public int getLibraryId() {
		return libraryId != null ? libraryId : 0;
	}

	public void setLibraryId(int libraryId) {
		this.libraryId = libraryId;
	}

	public int getDrivePoolId() {
		return drivePoolId != null ? drivePoolId : 0;
	}

	public void setDrivePoolId(int drivePoolId) {
		this.drivePoolId = drivePoolId;
	}

	public String getGUID() {
		return GUID;
	}

	public void setGUID(String GUID) {
		this.GUID = GUID;
	}

	public int getClientGroupIdForGUI() {
		return clientGroupIdForGUI != null ? clientGroupIdForGUI : 0;
	}

	/**
	 * With create true, an unset value becomes 0 and stays; with false, null means it was never
	 * set.
	 */
	public Integer getClientGroupIdForGUI(boolean create) {
		if (create && clientGroupIdForGUI == null) {
			clientGroupIdForGUI = 0;
		}
		return clientGroupIdForGUI;
	}

	public void setClientGroupIdForGUI(int clientGroupIdForGUI) {
		this.clientGroupIdForGUI = clientGroupIdForGUI;
	}

	public String getSubclientName() {
		return subclientName;
	}

	/**
	 * With create true, an unset subclient name becomes the empty string and stays.
	 */
	public String getSubclientName(boolean create) {
		if (create && subclientName == null) {
			subclientName = "";
		}
		return subclientName;
	}

	public void setSubclientName(String subclientName) {
		this.subclientName = subclientName;
	}

	public String getClientGroupName() {
		return clientGroupName;
	}

	public void setClientGroupName(String clientGroupName) {
		this.clientGroupName = clientGroupName;
	}

	public String getCopyName() {
		return copyName;
	}

	public void setCopyName(String copyName) {
		this.copyName = copyName;
	}

	public String getCommCellName() {
		return commCellName;
	}

	public void setCommCellName(String commCellName) {
		this.commCellName = commCellName;
	}

	public String getQueryName() {
		return queryName;
	}

	public void setQueryName(String queryName) {
		this.queryName = queryName;
	}

	public int getPermissionId() {
		return permissionId != null ? permissionId : 0;
	}

	public void setPermissionId(int permissionId) {
		this.permissionId = permissionId;
	}

	public int getWorkflowId() {
		return workflowId != null ? workflowId : 0;
	}

	public void setWorkflowId(int workflowId) {
		this.workflowId = workflowId;
	}

	public String getWorkflowName() {
		return workflowName;
	}

	public void setWorkflowName(String workflowName) {
		this.workflowName = workflowName;
	}

	public String getSmartFolderName() {
		return smartFolderName;
	}

	public void setSmartFolderName(String smartFolderName) {
		this.smartFolderName = smartFolderName;
	}

	public int getSmartFolderId() {
		return smartFolderId != null ? smartFolderId : 0;
	}

	public void setSmartFolderId(int smartFolderId) {
		this.smartFolderId = smartFolderId;
	}

	public String getHostName() {
		return hostName;
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	public int getKeyProviderId() {
		return keyProviderId != null ? keyProviderId : 0;
	}

	public void setKeyProviderId(int keyProviderId) {
		this.keyProviderId = keyProviderId;
	}

	/**
	 * Like getFlags(), this plain getter never returns null and attaches an empty client entity
	 * the first time.
	 */
	public ClientEntity getClient() {
		return getClient(true);
	}

	/**
	 * With false, returns null when no client was attached, without creating one.
	 */
	public ClientEntity getClient(boolean create) {
		if (create && client == null) {
			client = new ClientEntity();
		}
		return client;
	}

	public void setClient(ClientEntity client) {
		this.client = client;
	}

	public String getInstanceName() {
		return instanceName;
	}

	/**
	 * With create true, an unset instance name becomes the empty string and stays.
	 */
	public String getInstanceName(boolean create) {
		if (create && instanceName == null) {
			instanceName = "";
		}
		return instanceName;
	}

	public void setInstanceName(String instanceName) {
		this.instanceName = instanceName;
	}

	public int getSubclientPolicyId() {
		return subclientPolicyId != null ? subclientPolicyId : 0;
	}

	public void setSubclientPolicyId(int subclientPolicyId) {
		this.subclientPolicyId = subclientPolicyId;
	}

	public String getSubclientPolicyName() {
		return subclientPolicyName;
	}

	public void setSubclientPolicyName(String subclientPolicyName) {
		this.subclientPolicyName = subclientPolicyName;
	}

	public String getMediaAgentName() {
		return mediaAgentName;
	}

	public void setMediaAgentName(String mediaAgentName) {
		this.mediaAgentName = mediaAgentName;
	}

	public int getRoleId() {
		return roleId != null ? roleId : 0;
	}

	public void setRoleId(int roleId) {
		this.roleId = roleId;
	}

	public int getSchedulePolicyId() {
		return schedulePolicyId != null ? schedulePolicyId : 0;
	}

	public void setSchedulePolicyId(int schedulePolicyId) {
		this.schedulePolicyId = schedulePolicyId;
	}

	/**
	 * Unset reads as 0, which is also SUBCLIENT_ENTITY's protocol value in EntityType, so 0 alone
	 * does not show whether a type was given.
	 */
	public int getEntityType() {
		return entityType != null ? entityType : 0;
	}

	public void setEntityType(int entityType) {
		this.entityType = entityType;
	}

	/**
	 * Creates the support object on the first registration, with this entity as the event source;
	 * PropertyChangeSupport notifies a listener added twice twice.
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		if (changeSupport == null) {
			changeSupport = new PropertyChangeSupport(this);
		}
		changeSupport.addPropertyChangeListener(listener);
	}

	/**
	 * Does nothing before any listener has been added; removing a listener that is not registered
	 * also changes nothing.
	 */
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		if (changeSupport != null) {
			changeSupport.removePropertyChangeListener(listener);
		}
	}
}
