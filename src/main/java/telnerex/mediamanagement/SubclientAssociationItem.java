package telnerex.mediamanagement;

import telnerex.net.IdNameItem;

/**
 * One subclient associated with (or taken off) a storage policy in a device association request.
 */
public class SubclientAssociationItem {
	public int clientId;
	public int appTypeId;
	public int instanceId;
	public int backupSetId;
	/**
	 * Starts as an empty item, not null, so callers set its id and name in place.
	 */
	public IdNameItem subclient = new IdNameItem();
	/** True to associate the subclient with the policy, false to take it off. */
	public boolean associate = true;
}
