/*
 * Holds one subclient policy together with the pending changes of an edit. The copy constructor
 * makes the editable copy: its saved association list is a new Vector, and its added and removed
 * lists start empty. equals then reports whether that copy still matches an untouched policy in
 * every compared field. hashCode relies only on the id.
 */
package telnerex.bizdata.impl.scp;

import telnerex.bizdata.scp.FileSystemType;
import telnerex.bizdata.scp.ISubclientPolicy;
import telnerex.msgs.App.SecurityAssociationForEntityList;

import java.util.Vector;

/**
 * A subclient policy as the policy service holds it, and as the properties dialog edits a copy
 * of it (associations added and removed since the last save kept apart).
 */
public class SubclientPolicy implements ISubclientPolicy {
	private int id;
	private String name;
	private String description;
	/**
	 * Starts as Windows; the copy constructor overwrites it with the source's value.
	 */
	private FileSystemType fileSystemType = FileSystemType.Windows;
	private SubClientType subClientType = SubClientType.DEFAULT;
	private int timeStamp;
	/**
	 * Saved associations. setPolicyAssociations turns null into an empty Vector, so equals can
	 * call equals on this list directly.
	 */
	private Vector policyAssociations = new Vector();
	/**
	 * The two pending lists may be set to null, and equals treats null the same as empty.
	 */
	private Vector newlyAddedAssociations = new Vector();
	private Vector policyDisassociations = new Vector();
	private SecurityAssociationForEntityList securityAssociation;

	public SubclientPolicy() {
	}

	public SubclientPolicy(ISubclientPolicy other) {
		this.id = other.getId();
		this.name = other.getName();
		this.description = other.getDescription();
		this.fileSystemType = other.getFileSystemType();
		this.subClientType = other.getSubClientType();
		// A new Vector, so adding to or removing from the copy's list leaves the source's list
		// unchanged; the elements themselves are shared.
		this.policyAssociations = new Vector(other.getPolicyAssociations());
		this.securityAssociation = other.getSecurityAssociation();
		// The time stamp is not part of ISubclientPolicy, so copying any other implementation
		// leaves it at 0.
		if (other instanceof SubclientPolicy)
			this.timeStamp = ((SubclientPolicy) other).timeStamp;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public FileSystemType getFileSystemType() {
		return fileSystemType;
	}

	public void setFileSystemType(FileSystemType fileSystemType) {
		this.fileSystemType = fileSystemType;
	}

	public SubClientType getSubClientType() {
		return subClientType;
	}

	public void setSubClientType(SubClientType subClientType) {
		this.subClientType = subClientType;
	}

	/**
	 * True only for EDGE_POLICY; a new policy has the type DEFAULT, which gives false.
	 */
	public boolean isEdgeDrive() {
		return subClientType == SubClientType.EDGE_POLICY;
	}

	public int getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(int timeStamp) {
		this.timeStamp = timeStamp;
	}

	public Vector getPolicyAssociations() {
		return policyAssociations;
	}

	public void setPolicyAssociations(Vector policyAssociations) {
		this.policyAssociations = policyAssociations == null ? new Vector() : policyAssociations;
	}

	public Vector getNewlyAddedAssociations() {
		return newlyAddedAssociations;
	}

	public void setNewlyAddedAssociations(Vector newlyAddedAssociations) {
		this.newlyAddedAssociations = newlyAddedAssociations;
	}

	public Vector getPolicyDisassociations() {
		return policyDisassociations;
	}

	public void setPolicyDisassociations(Vector policyDisassociations) {
		this.policyDisassociations = policyDisassociations;
	}

	public SecurityAssociationForEntityList getSecurityAssociation() {
		return securityAssociation;
	}

	public void setSecurityAssociation(SecurityAssociationForEntityList securityAssociation) {
		this.securityAssociation = securityAssociation;
	}

	/** Two copies are equal when nothing the dialog edits differs. */
	public boolean equals(Object o) {
		if (!(o instanceof SubclientPolicy))
			return false;
		SubclientPolicy p = (SubclientPolicy) o;
		// The time stamp is not compared. Besides the named fields, equality requires this
		// object's own pending lists to be empty or null and its security association to be null;
		// those fields of p are not read.
		return id == p.id && eq(name, p.name) && eq(description, p.description) && fileSystemType == p.fileSystemType
				&& subClientType == p.subClientType && policyAssociations.equals(p.policyAssociations)
				&& (newlyAddedAssociations == null || newlyAddedAssociations.isEmpty())
				&& (policyDisassociations == null || policyDisassociations.isEmpty()) && securityAssociation == null;
	}

	/**
	 * Null-tolerant comparison: two nulls are equal, and null never equals a non-null value.
	 */
	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	/**
	 * Uses only the id, which equals also compares, so equal policies hash alike; for example,
	 * every copy of policy 7 hashes to 7.
	 */
	public int hashCode() {
		return id;
	}

	public String toString() {
		// Null when no name has been set.
		return name;
	}
}
