/*
 * Describes a smart folder: the folder entity, its rule group, its security associations, a
 * description, an automatic flag and a list of associated entities. The three object members are
 * created on demand by their no-argument getters, while the boolean overloads called with false
 * read them without side effects. The association list has no setter; callers add to the list
 * returned by getAssociations().
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.CvEntities.SmartFolderEntity;

/**
 * Message class FolderDetail of the App subsystem.
 */
public class FolderDetail {

	private SmartFolderRuleGroup folderRule;
	private boolean isAutomatic;
	private List<GenericEntity> associations = new ArrayList<GenericEntity>();
	private String description;
	private SecurityAssociationForEntityList folderSecurity;
	private SmartFolderEntity folder;

	public SmartFolderRuleGroup getFolderRule() {
		// Delegates with create=true, so a caller that only reads the rule still leaves a new
		// empty SmartFolderRuleGroup stored in this message.
		return getFolderRule(true);
	}

	public SmartFolderRuleGroup getFolderRule(boolean create) {
		if (folderRule == null && create) {
			folderRule = new SmartFolderRuleGroup();
		}
		return folderRule;
	}

	public void setFolderRule(SmartFolderRuleGroup folderRule) {
		this.folderRule = folderRule;
	}

	public boolean getIsAutomatic() {
		return isAutomatic;
	}

	public void setIsAutomatic(boolean isAutomatic) {
		this.isAutomatic = isAutomatic;
	}

	public List<GenericEntity> getAssociations() {
		// Returns the live list created with the object, not a copy.
		return associations;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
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
}
