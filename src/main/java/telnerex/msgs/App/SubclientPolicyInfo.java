/*
 * Describes a subclient policy as a data holder: its entity, the generic entities associated with
 * it, a type, a description, security associations, a status, a backupset flag, a list operation
 * type and a modified time. The policy entity and the security association list are created lazily
 * through the boolean getter overloads, while the type, description and operation type stay null
 * until set.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.CvEntities.SubclientPolicyEntity;

/**
 * Message class SubclientPolicyInfo of the App subsystem.
 */
public class SubclientPolicyInfo {

	private SubclientPolicyEntity subclientPolicyEntity;
	/**
	 * Starts empty; setAssociations stores the caller's list itself, and a null argument makes the
	 * getter return null.
	 */
	private List<GenericEntity> associations = new ArrayList<GenericEntity>();
	private SCPIdaType idaType;
	private String description;
	private SecurityAssociationForEntityList securityAssociations;
	private int status;
	private boolean dissociateBackupsets;
	/**
	 * Nothing in this class applies the operation type to the associations list; the two values
	 * are simply carried side by side.
	 */
	private ListOperationType associationsOperationType;
	/**
	 * A long with no unit fixed here; it reads 0 until set.
	 */
	private long modifiedTime;

	public SubclientPolicyEntity getSubclientPolicyEntity() {
		return getSubclientPolicyEntity(true);
	}

	/**
	 * Passing false returns null when no entity was set, without creating one; the no-argument
	 * getter always leaves the field non-null.
	 */
	public SubclientPolicyEntity getSubclientPolicyEntity(boolean create) {
		if (subclientPolicyEntity == null && create) {
			subclientPolicyEntity = new SubclientPolicyEntity();
		}
		return subclientPolicyEntity;
	}

	public void setSubclientPolicyEntity(SubclientPolicyEntity subclientPolicyEntity) {
		this.subclientPolicyEntity = subclientPolicyEntity;
	}

	public List<GenericEntity> getAssociations() {
		return associations;
	}

	public void setAssociations(List<GenericEntity> associations) {
		this.associations = associations;
	}

	public SCPIdaType getIdaType() {
		return idaType;
	}

	public void setIdaType(SCPIdaType idaType) {
		this.idaType = idaType;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public SecurityAssociationForEntityList getSecurityAssociations() {
		return getSecurityAssociations(true);
	}

	public SecurityAssociationForEntityList getSecurityAssociations(boolean create) {
		if (securityAssociations == null && create) {
			securityAssociations = new SecurityAssociationForEntityList();
		}
		return securityAssociations;
	}

	public void setSecurityAssociations(SecurityAssociationForEntityList securityAssociations) {
		this.securityAssociations = securityAssociations;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public boolean getDissociateBackupsets() {
		return dissociateBackupsets;
	}

	public void setDissociateBackupsets(boolean dissociateBackupsets) {
		this.dissociateBackupsets = dissociateBackupsets;
	}

	public ListOperationType getAssociationsOperationType() {
		return associationsOperationType;
	}

	public void setAssociationsOperationType(ListOperationType associationsOperationType) {
		this.associationsOperationType = associationsOperationType;
	}

	public long getModifiedTime() {
		return modifiedTime;
	}

	public void setModifiedTime(long modifiedTime) {
		this.modifiedTime = modifiedTime;
	}
}
