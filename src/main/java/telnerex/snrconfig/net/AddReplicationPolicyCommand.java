/*
 * Builds the request that creates a replication policy on the CommServer, with sending and
 * response routing done by ManageGalaxyResourceCommand. The static addReplicationPolicy helper
 * constructs the command and returns sendRequest's result. getRequestData encodes the policy's
 * settings from the ReplicationPolicy object. When the reply carries the policy item,
 * handleItemResponse writes the server-assigned id back into the same policy object, so callers
 * see it after the call. The context comes from the policy both at construction and in getContext.
 */
package telnerex.snrconfig.net;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdNameItem;
import telnerex.net.MessageLogger;
import telnerex.net.UTFOuputStream;
import telnerex.snrconfig.RVScratchPool;
import telnerex.snrconfig.ReplicationPolicy;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

/**
Galaxy. Add replication policy. 
*/
public class AddReplicationPolicyCommand extends ManageGalaxyResourceCommand {

	private static final String _CREATE_ERROR_MSG_ =
		SnrconfigStringBank.Error7_Cannot_create_an_add_QR_policy_request6.getI18n();
	private static final String _desc = StringBank.ADD_1.getI18n();
	/**
	 * Supplies every request field and receives the new policy id from the reply.
	 */
	private ReplicationPolicy _policy;

    public static final boolean addReplicationPolicy(ReplicationPolicy policy, List list)
    {
        AddReplicationPolicyCommand cmd = new AddReplicationPolicyCommand(policy, list);
        return cmd.sendRequest();
    }

	public AddReplicationPolicyCommand(ReplicationPolicy policy, List list) {
		// The policy is dereferenced at once, so a null policy throws here.
		super(policy.getContext(), list);
		this._policy = policy;
	}

	/**Returns 'Add Replication Policy'
	 * @return int
	 */
	protected int getCommandSubType() {
		// Command subtype 11647 tells the base class this is the add-policy command.
		return 11647;
	}

	/**returns operation descriotion: add in this case
	 * @return String
	 */
	protected String getOperationDescription() {
		return this._desc;
	}

	/**returns operation type: add in this case
	 * @return int
	 */
	protected int getOperationType() {
		// 1 is add; the same value is written as the operation item.
		return 1;
	}

	/**returns request binary data
	 * @return byte[]
	 */
	protected byte[] getRequestData() {

		ByteArrayOutputStream requestData = new ByteArrayOutputStream();
		UTFOuputStream utfRequestData = new UTFOuputStream(requestData);

		try {
			// Twelve fixed items, end marker included. Two more (client id and alternate cache
			// partition) are added only when the policy asks for them, giving 14.
			int itemCount = 12;
			if(this._policy.isNeedToSendAlternateCachePartition()) {
				itemCount = itemCount + 2;
			}
			utfRequestData.writeInt(itemCount); //item count

			utfRequestData.writeIDItem(
				4001, getOperationType());
			utfRequestData.writeIDItem(
				4106, CommCellRuntimeContext.DEFAULT_DOMAIN_ID);

			//REPLICATION_POLICY_ITEM
			utfRequestData.writeIDNameItem(
				11642,
					-1, this._policy.getReplicationPolicyName());
			// The policy goes out with id -1 because it has no id yet; the server returns one in
			// the same item type.
			Object[] ob = {"REPLICATION_POLICY_ITEM=11642, name=" + this._policy.getReplicationPolicyName()};
			Logger.instance().println(ob);

			// The snap engine is identified by id alone, with an empty name.
			utfRequestData.writeIDNameItem(11643, this._policy.getSnapEngineId(), "");
			Object[] ob0 = {"Sending SNAP_ENGINE_ID_ITEM=11643" +
				", id=" + this._policy.getSnapEngineId()};
			Logger.instance().println(ob0);

			utfRequestData.writeIDItem(11644, this._policy.getRetentionSeconds());

			// The boolean is encoded as 1 or 0.
			int replicationEnabled = this._policy.isGalaxyReplicationEnabled() ? 1 : 0;
			utfRequestData.writeIDItem(11645, replicationEnabled);

			//cm info
			if (this._policy.isGalaxyReplicationEnabled()) {
				// With replication on, the copy manager id, its type and the scratch pool come
				// from the policy, so getScratchPool must not be null. With replication off, zeros
				// and an empty name are written instead, so the item count stays the same either
				// way.
				utfRequestData.writeIDItem(11646, this._policy.getCopyManagerID());
				utfRequestData.writeIDItem(11741, this._policy.getCopyManagerType());

				RVScratchPool scratchPool = this._policy.getScratchPool();
				utfRequestData.writeIDNameItem(11625,
					scratchPool.getScratchPoolID(), scratchPool.getScratchPoolName());

			} else {
				utfRequestData.writeIDItem(11646, 0);
				utfRequestData.writeIDItem(11741, 0);
				utfRequestData.writeIDNameItem(11625,
					0, "");
			}

			//take snapshots on destination
			int allowSnapsOnDest = this._policy.getAllowDestinationSnapshots() ? 1 : 0;
			// Whether snapshots may be taken on the destination, encoded as 1 or 0.
			utfRequestData.writeIDItem(11699, allowSnapsOnDest);
		    Object[] ob3 = {"ALLOW_SNAP_ON_DESTINATION=11699, id=" + allowSnapsOnDest};
			Logger.instance().println(ob3);

			//keep count of snapshots on destination
			int numSnapsOnDest = this._policy.getNumDestinationSnaps();
			utfRequestData.writeIDItem(11700, numSnapsOnDest);
		    Object[] ob4 = {"QR_POLICY_N_SNAPSHOT=11700, id=" + numSnapsOnDest};
			Logger.instance().println(ob4);

			//Adding client level alternate cache partition property
			if(this._policy.isNeedToSendAlternateCachePartition()) {
				//Writing the Client Id
				utfRequestData.writeIDItem(4105, this._policy.getClientIdForAlternateCachePartition());
				// These two items are written under the same condition that added 2 to the item
				// count, so the count and the payload agree.
				MessageLogger.logIdItem("CLIENT_ID_ITEM",4105,this._policy.getClientIdForAlternateCachePartition());
				//writing the alternate cache for the client
				utfRequestData.writeNameItem(11790, this._policy.getAlternateCachePartion());
				MessageLogger.logNameItem("CLIENT_PROP_ALT_CACHE_PART_ITEM", 11790, this._policy.getAlternateCachePartion());
			}

			utfRequestData.writeEndItem(); //END_ITEM
		}
		catch (IOException ex) {
			Object[] ob = {ex};
			RuntimeContext.instance();
			Logger.instance().println(ob);
			Utilities.showErrorMessage(this._CREATE_ERROR_MSG_);
		}

		return requestData.toByteArray();
	}

	/**handles item response
	 * @param it
	 * @throws java.io.IOException
	 */
	protected void handleItemResponse(GUIMessageIterator it)
		throws IOException
	{
		switch (it.getItemType())
		{
			//REPLICATION_POLICY_ITEM
			case 11642:
				// The id from the reply is stored on the policy; other item types go to the
				// superclass.
				IdNameItem rvPolicy = it.getIdNameItem();
				this._policy.setReplicationPolicyID(rvPolicy.getId());
				break;

			default:
				super.handleItemResponse(it);
				break;
		}
	}

	/**
	 * returns the context of the policy
	 */
	public IContext getContext()
	{
		return this._policy.getContext();
	}
}
