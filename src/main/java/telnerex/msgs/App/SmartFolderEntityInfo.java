/*
 * Gathers the data about one smart folder, from its entity and rule group to its security
 * associations and parent. Every object-valued field, the associations list included, is created
 * on the first no-argument read and can be probed with create false. Only the description string
 * and the isAutomatic flag are plain fields.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.CvEntities.SmartFolderEntity;

/**
 * Message class SmartFolderEntityInfo of the App subsystem.
 */
public class SmartFolderEntityInfo {

	private SmartFolderEntity folder;
	private String description;
	private boolean isAutomatic;
	/**
	 * This list starts null, unlike the lists the response classes build eagerly, so
	 * getAssociations(false) can return null.
	 */
	private List<GenericEntity> associations;
	private SmartFolderRuleGroup folderRule;
	private SecurityAssociationForEntityList folderSecurity;
	private GenericEntity parentEntity;

	public SmartFolderEntity getFolder() {
		return getFolder(true);
	}

	public SmartFolderEntity getFolder(boolean create) {
		if (folder == null && create) {
			folder = new SmartFolderEntity();
		}
		return folder;
	}

	public void setFolder(SmartFolderEntity folder) {
		this.folder = folder;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public boolean getIsAutomatic() {
		return isAutomatic;
	}

	public void setIsAutomatic(boolean isAutomatic) {
		this.isAutomatic = isAutomatic;
	}

	public List<GenericEntity> getAssociations() {
		return getAssociations(true);
	}

	/**
	 * The list itself is returned, so callers that add to it change this object's state directly.
	 */
	public List<GenericEntity> getAssociations(boolean create) {
		if (associations == null && create) {
			associations = new ArrayList<GenericEntity>();
		}
		return associations;
	}

	/**
	 * Replaces the list reference. A later getAssociations returns exactly the list passed in, or
	 * a new empty list if null was passed.
	 */
	public void setAssociations(List<GenericEntity> associations) {
		this.associations = associations;
	}

	public SmartFolderRuleGroup getFolderRule() {
		return getFolderRule(true);
	}

	/**
	 * A newly created SmartFolderRuleGroup has an empty rules list and a null operation, so the
	 * rule holds no conditions until it is filled in.
	 */
	public SmartFolderRuleGroup getFolderRule(boolean create) {
		if (folderRule == null && create) {
			folderRule = new SmartFolderRuleGroup();
		}
		return folderRule;
	}

	public void setFolderRule(SmartFolderRuleGroup folderRule) {
		this.folderRule = folderRule;
	}

	public SecurityAssociationForEntityList getFolderSecurity() {
		return getFolderSecurity(true);
	}

	public SecurityAssociationForEntityList getFolderSecurity(boolean create) {
		if (folderSecurity == null && create) {
			folderSecurity = new SecurityAssociationForEntityList();
		}
		return folderSecurity;
	}

	public void setFolderSecurity(SecurityAssociationForEntityList folderSecurity) {
		this.folderSecurity = folderSecurity;
	}

	public GenericEntity getParentEntity() {
		return getParentEntity(true);
	}

	public GenericEntity getParentEntity(boolean create) {
		if (parentEntity == null && create) {
			parentEntity = new GenericEntity();
		}
		return parentEntity;
	}

	public void setParentEntity(GenericEntity parentEntity) {
		this.parentEntity = parentEntity;
	}
}
