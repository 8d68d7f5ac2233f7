package telnerex.bizdata.impl.scp;

/**
 * Where subclient policies live in the CommCell's entity tree: backup sets of the subclient
 * policy agent on the CommServe client, their subclients being the templates.
 */
public interface SubclientPoliciesConstants {
	/**
	 * Policy backup sets are looked up under this client, agent type and instance. The template
	 * requests address them the same way.
	 */
	public static final int SCP_COMMSERVE_CLIENT_ID = 2;
	public static final int SCP_APPTYPE_ID = 1030;
	public static final int SCP_INSTANCE_ID = 1;
	/** SubClientInfo status of a template to be removed from its policy. */
	public static final int SCP_TEMPLATE_STATUS_DELETED = 1;
}
