/*
 * Security settings of an entity: privacy settings, a data-security flag, data-security details,
 * and owner and user-group lists. The clientOwners, clientUserGroupOwners and associatedUserGroups
 * lists each have a ListOperationType field, kept separately, that stays null until set. Object
 * members are created lazily by their getters, and every list starts empty.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.EntityDataSecurity;
import telnerex.msgs.CvEntities.UserGroupEntity;

/**
 * Message class EntitySecurity of the App subsystem.
 */
public class EntitySecurity {

	private AdvancedPrivacySettings advancedPrivacySettings;
	/**
	 * A Boolean, so it can be null when unset. The getter maps null to false, while the setter
	 * takes a primitive, so once set the field cannot be returned to null through this class.
	 */
	private Boolean enableDataSecurity;
	private EntityDataSecurity entityDataSecurity;
	/**
	 * Held apart from clientOwners; nothing here ties the two together or checks that one is set
	 * when the other is.
	 */
	private ListOperationType clientOwnersOperationType;
	private List<String> clientOwners = new ArrayList<String>();
	private List<String> clientUserGroupOwners = new ArrayList<String>();
	private ListOperationType clientUserGroupOwnersOperationType;
	private List<UserGroupEntity> associatedUserGroups = new ArrayList<UserGroupEntity>();
	private ListOperationType associatedUserGroupsOperationType;
	/**
	 * Starts empty; the setter stores the given list by reference.
	 */
	private List<Integer> ownerCapabilities = new ArrayList<Integer>();

	public AdvancedPrivacySettings getAdvancedPrivacySettings() {
		return getAdvancedPrivacySettings(true);
	}

	/**
	 * Creates an empty AdvancedPrivacySettings only when the field is null and create is true, so
	 * the no-argument getter never returns null.
	 */
	public AdvancedPrivacySettings getAdvancedPrivacySettings(boolean create) {
		if (advancedPrivacySettings == null && create) {
			advancedPrivacySettings = new AdvancedPrivacySettings();
		}
		return advancedPrivacySettings;
	}

	public void setAdvancedPrivacySettings(AdvancedPrivacySettings advancedPrivacySettings) {
		this.advancedPrivacySettings = advancedPrivacySettings;
	}

	/**
	 * Returns false both when the flag was set to false and when it was never set; the two cases
	 * cannot be told apart through this method.
	 */
	public boolean getEnableDataSecurity() {
		return enableDataSecurity != null ? enableDataSecurity : false;
	}

	public void setEnableDataSecurity(boolean enableDataSecurity) {
		this.enableDataSecurity = enableDataSecurity;
	}

	public EntityDataSecurity getEntityDataSecurity() {
		return getEntityDataSecurity(true);
	}

	/**
	 * Same lazy pattern: create true stores a new EntityDataSecurity on the first call, while
	 * false returns null until one is set.
	 */
	public EntityDataSecurity getEntityDataSecurity(boolean create) {
		if (entityDataSecurity == null && create) {
			entityDataSecurity = new EntityDataSecurity();
		}
		return entityDataSecurity;
	}

	public void setEntityDataSecurity(EntityDataSecurity entityDataSecurity) {
		this.entityDataSecurity = entityDataSecurity;
	}

	public ListOperationType getClientOwnersOperationType() {
		return clientOwnersOperationType;
	}

	public void setClientOwnersOperationType(ListOperationType clientOwnersOperationType) {
		this.clientOwnersOperationType = clientOwnersOperationType;
	}

	public List<String> getClientOwners() {
		return clientOwners;
	}

	public void setClientOwners(List<String> clientOwners) {
		this.clientOwners = clientOwners;
	}

	public List<String> getClientUserGroupOwners() {
		return clientUserGroupOwners;
	}

	public void setClientUserGroupOwners(List<String> clientUserGroupOwners) {
		this.clientUserGroupOwners = clientUserGroupOwners;
	}

	public ListOperationType getClientUserGroupOwnersOperationType() {
		return clientUserGroupOwnersOperationType;
	}

	public void setClientUserGroupOwnersOperationType(ListOperationType clientUserGroupOwnersOperationType) {
		this.clientUserGroupOwnersOperationType = clientUserGroupOwnersOperationType;
	}

	public List<UserGroupEntity> getAssociatedUserGroups() {
		return associatedUserGroups;
	}

	public void setAssociatedUserGroups(List<UserGroupEntity> associatedUserGroups) {
		this.associatedUserGroups = associatedUserGroups;
	}

	/** The ids of the capabilities the owners of the entity's clients get. */
	public List<Integer> getOwnerCapabilities() {
		return ownerCapabilities;
	}

	public void setOwnerCapabilities(List<Integer> ownerCapabilities) {
		this.ownerCapabilities = ownerCapabilities;
	}

	public ListOperationType getAssociatedUserGroupsOperationType() {
		return associatedUserGroupsOperationType;
	}

	public void setAssociatedUserGroupsOperationType(ListOperationType associatedUserGroupsOperationType) {
		this.associatedUserGroupsOperationType = associatedUserGroupsOperationType;
	}
}
