package telnerex.bizdata.scp;

import telnerex.msgs.App.SecurityAssociationForEntityList;

import java.util.Vector;

/**
 * A subclient policy: a named set of subclient templates applied to the backup sets associated
 * with it.
 */
public interface ISubclientPolicy {

	/** What the policy's subclients are for. */
	public enum SubClientType {
		DEFAULT, REGULAR, EDGE_POLICY, CONTENT_POLICY, SMARTCOPY, DDB
	}

	/**
	 * The id that the policyId parameters of ISubclientService refer to.
	 */
	public int getId();

	public String getName();

	public String getDescription();

	public FileSystemType getFileSystemType();

	public SubClientType getSubClientType();

	/** Edge drive policies are those of the edge subclient type. */
	public boolean isEdgeDrive();

	/** The backup sets the policy applies to. */
	public Vector getPolicyAssociations();

	/**
	 * The setter lets a caller change the association before passing the policy to
	 * updateSubclientPolicy.
	 */
	public SecurityAssociationForEntityList getSecurityAssociation();

	public void setSecurityAssociation(SecurityAssociationForEntityList securityAssociation);
}
