/*
 * Builds the request that creates a scratch pool on the CommServer, using
 * ManageGalaxyResourceCommand for sending and reply routing. addScratchPool sends it and returns
 * the same RVScratchPool object, now carrying the server-assigned id, or null if the send fails.
 * The request sends the pool name with a placeholder id, the snap engine id, and a pool type code
 * derived from the pool's flags.
 */
package telnerex.snrconfig.net;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdNameItem;
import telnerex.net.UTFOuputStream;
import telnerex.snrconfig.RVScratchPool;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

/**
Galaxy. Add scratch pool on the CommServer.
*/
public class AddScratchPoolCommand
	extends ManageGalaxyResourceCommand
{
	private static final String _CREATE_ERROR_MSG_ =
		SnrconfigStringBank.snrconfig_net_AddScratchPoolCommand_key1.getI18n();
	private static final String _desc = StringBank.ADD_1.getI18n();
        /**
         * Both the source of request fields and the target of the id from the reply.
         */
        private RVScratchPool _pool;
	/**
	 * The object returned on success is the one passed in, updated in place by handleItemResponse.
	 */
	public static final RVScratchPool addScratchPool(
		RVScratchPool scratchPool, List list)
	{
            AddScratchPoolCommand cmd = new AddScratchPoolCommand(scratchPool, list);
            if(!cmd.sendRequest())
                return null;
            else
                return cmd._pool;
	}

	public AddScratchPoolCommand(RVScratchPool scratchPool, List list)
	{
		super(scratchPool.getContext(), list);
		this._pool = scratchPool;
	}

	protected int getCommandSubType()
	{
		// Command subtype 11636 marks this as the add-scratch-pool command for the base class.
		return 11636;
	}

	protected String getOperationDescription()
	{
		return this._desc;
	}

	protected int getOperationType()
	{
		return 1;
	}

	protected byte[] getRequestData()
	{
		ByteArrayOutputStream requestData = new ByteArrayOutputStream();
		UTFOuputStream utfRequestData = new UTFOuputStream(requestData);

		try {
			// Six items follow: operation, CommCell id, pool, snap engine, pool type, END_ITEM.
			int itemCount = 6;
			utfRequestData.writeInt(itemCount); //item count

			utfRequestData.writeIDItem(
				4001, getOperationType());
			utfRequestData.writeIDItem(
				4106, CommCellRuntimeContext.DEFAULT_DOMAIN_ID);

			// The id -1 is sent because the pool has no id until the server replies.
			utfRequestData.writeIDNameItem(
				11625,
					-1, this._pool.getScratchPoolName());
			Object[] ob = {"SCRATCH_VOLUME_POOL_ITEM=11625, id=-1, name=" + this._pool.getScratchPoolName()};
			Logger.instance().println(ob);

			//snap engine id

                        utfRequestData.writeIDNameItem(11643, this._pool.getSnapEngineId(), "");
			Object[] ob0 = {"SNAP_ENGINE_ID_ITEM=11643" +
                                ", id=" + this._pool.getSnapEngineId()};
                        Logger.instance().println(ob0);

			//scratch pool type id
			int prf = 1;
                        // Type 1 is the default, 2 means snapvault only, and 3 means snapmirror
                        // only. Snapvault is tested first, so a pool with both flags set is sent
                        // as 2.
                        if(this._pool.isSnapvaultOnly())
					prf = 2;
                        else if(this._pool.isSnapmirrorOnly())
					prf = 3;
			utfRequestData.writeIDItem(11740, prf);
                        Object[] ob1 = {"QR_QR_POOL_TYPE_ITEM=11740, id=" + prf};
			Logger.instance().println(ob1);


			utfRequestData.writeEndItem(); //END_ITEM
		}
		catch (IOException ex)
		{
			Object[] ob = {ex};
			RuntimeContext.instance();
			Logger.instance().println(ob);
			Utilities.showErrorMessage(this._CREATE_ERROR_MSG_);
		}

		return requestData.toByteArray();
	}

	protected void handleItemResponse(GUIMessageIterator it)
		throws IOException
	{
		switch (it.getItemType())
		{
			case 11625: //SCRATCH_VOLUME_POOL_ITEM
				// The server-assigned id is copied onto the pool; all other items are handled by
				// the superclass.
				IdNameItem scratchpool = it.getIdNameItem();
				this._pool.setScratchPoolID(scratchpool.getId());
				break;

			default:
				super.handleItemResponse(it);
				break;
		}
	}

	/**
	 * returns the context of the scratch pool
	 */
	public IContext getContext() {
		return this._pool.getContext();
	}
}
