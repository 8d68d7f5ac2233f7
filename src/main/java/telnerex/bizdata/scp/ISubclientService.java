package telnerex.bizdata.scp;

import telnerex.msgs.App.SecurityAssociationForEntityList;

import java.util.Vector;

/**
 * The subclient policies of the CommCell and their subclient templates: kept as the server last
 * listed them, and created, changed, cloned and deleted on the server.
 */
public interface ISubclientService {

	/**
	 * The cached policies; after updateSubclientPoliciesCache the next call lists them from the
	 * server again.
	 */
	public ISubclientPolicy[] getSubclientPolicies();

	/** The policy of that name (case ignored), or null. */
	public ISubclientPolicy findSubclientPolicy(String name);

	public ISubclientTemplate[] getSubclientTemplates(int policyId);

	/** Forgets the cached policies; the next call lists them again. */
	public void updateSubclientPoliciesCache();

	/**
	 * Returns the created policy. A refusal comes back as CreateFailedException carrying the
	 * server's message.
	 */
	public ISubclientPolicy createSubclientPolicy(String name, FileSystemType fileSystemType, ISubclientTemplate[] templates, Vector associations,
			ISubclientPolicy.SubClientType subClientType, SecurityAssociationForEntityList securityAssociation, String description) throws CreateFailedException;

	public void updateSubclientPolicy(ISubclientPolicy policy) throws UpdateFailedException;

	public void cloneSubclientPolicy(int policyId, String newName) throws CloneFailedException;

	public void deleteSubclientPolicy(int policyId, String name) throws DeleteFailedException;

	/**
	 * The template is passed with the id of the policy it is added to; the result is the template
	 * as created.
	 */
	public ISubclientTemplate createSubclientTemplate(int policyId, ISubclientTemplate template) throws CreateFailedException;

	public void updateSubclientTemplate(ISubclientTemplate template) throws UpdateFailedException;

	public void deleteSubclientTemplate(int policyId, int templateId) throws DeleteFailedException;
}
