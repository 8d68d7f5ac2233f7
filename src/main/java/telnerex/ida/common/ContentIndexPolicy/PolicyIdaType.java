package telnerex.ida.common.ContentIndexPolicy;

/**
 * The agent family a configuration policy is associated with.
 */
public enum PolicyIdaType {
	/**
	 * NONE means the policy has no agent family.
	 */
	NONE,
	FILE_SYSTEM
}
