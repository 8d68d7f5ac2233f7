/*
 * Renames one scratch pool on the server as an update, sub type 11636 with operation type 3, sent
 * through the inherited sendRequest. The new name and a snap engine id are passed in with the pool
 * and stored until getRequestData writes them. The pool item pairs the pool's current id with the
 * new name rather than with the pool's own name.
 */
package telnerex.snrconfig.net;

import telnerex.components.Utilities;
import telnerex.cte.util.Logger;
import telnerex.net.UTFOuputStream;
import telnerex.snrconfig.RVScratchPool;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

public class UpdateScratchPoolCommand extends ManageGalaxyResourceCommand
{
	private static final String _CREATE_ERROR_MSG_ = SnrconfigStringBank.snrconfig_net_UpdateScratchPoolCommand_key1.getI18n();
	private static final String _desc = SnrconfigStringBank.rename.getI18n();
	/** @uml.property  name="_pool"
	 */
	private RVScratchPool _pool;
	/** @uml.property  name="_rename"
	 */
	private String _rename;
	/**
	 * Replaced by the constructor with the engine id the caller passes.
	 */
	private int _engineId = 0;

	public static final boolean updateScratchPool( RVScratchPool pool, String rename, int engineID, List requestRollbackList )
	{
		return new UpdateScratchPoolCommand( pool, rename, engineID, requestRollbackList ).sendRequest();
	}
	
	/**
	 * @param pool The scratch pool to rename.
	 */
	public UpdateScratchPoolCommand( RVScratchPool pool, String rename, int engineID, List requestRollbackList )
	{
		super( pool.getContext(), requestRollbackList );
		_pool = pool;
		_rename = rename;
		_engineId = engineID;
	}
	
	/* (non-Javadoc)
	 * @see telnerex.snrconfig.net.ManageGalaxyResourceCommand#getCommandSubType()
	 */
	protected int getCommandSubType()
	{
		return 11636;
	}

	/* (non-Javadoc)
	 * @see telnerex.snrconfig.net.ManageGalaxyResourceCommand#getOperationDescription()
	 */
	protected String getOperationDescription()
	{
		return _desc;
	}
	
	/* (non-Javadoc)
	 * @see telnerex.snrconfig.net.ManageGalaxyResourceCommand#getOperationType()
	 */
	protected int getOperationType()
	{
		return 3;
	}

	/* (non-Javadoc)
	 * @see telnerex.snrconfig.net.ManageGalaxyResourceCommand#getRequestData()
	 */
	protected byte[] getRequestData()
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		UTFOuputStream buffer = new UTFOuputStream( bytes );
		try
		{
			
			// Five items: operation, domain id, scratch pool, snap engine and the end item.
			buffer.writeInt( 5);
			
			buffer.writeIDItem( 4001, getOperationType() );
			buffer.writeIDItem( 4106, CommCellRuntimeContext.DEFAULT_DOMAIN_ID );
			buffer.writeIDNameItem( 11625, _pool.getScratchPoolID(), _rename );
			Logger.instance().println( "SCRATCH_VOLUME_POOL_ITEM=11625, id=" + _pool.getScratchPoolID() + ", name=" + _rename );
			
			// The engine is sent as an id item with an empty name.
			buffer.writeIDNameItem( 11643, _engineId, "" );
			Logger.instance().println( "SNAP_ENGINE_ID_ITEM=11643, id=" + _engineId );
			
			buffer.writeEndItem();
		}
		catch( IOException e )
		{
			// On a write failure the fixed error text is shown, and the bytes written before the
			// failure are still returned below.
			RuntimeContext.instance();
			Logger.instance().println( e );
			Utilities.showErrorMessage( _CREATE_ERROR_MSG_ );
		}
		return bytes.toByteArray();
	}

}
