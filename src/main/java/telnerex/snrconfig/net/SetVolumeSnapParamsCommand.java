/*
 * Builds and sends the request that adds or updates the snapshot settings of one volume, as a
 * command of sub type 11666 sent through the inherited sendRequest. The two static helpers differ
 * only in the isAdd flag they pass, and that flag sets both the operation type and the description
 * text. getRequestData writes the volume id and the VolumeSnapParams as a counted list of id and
 * name items, logging several of them as it goes.
 */
package telnerex.snrconfig.net;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.net.UTFOuputStream;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.snrconfig.VolumeSnapParams;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

public class SetVolumeSnapParamsCommand extends ManageGalaxyResourceCommand
{
	private static final String _CREATE_ERROR_MSG_ = SnrconfigStringBank.snrconfig_net_SetVolumeSnapParamsCommand_key1.getI18n();
	private static final String _updDesc = StringBank.UPDATE_1.getI18n();
	private static final String _addDesc = StringBank.ADD_1.getI18n();
	private VolumeSnapParams _params;
	private int _volumeId;
	/**
	 * Set once in the constructor: true selects operation type 1 and the add text, false selects 3
	 * and the update text.
	 */
	private boolean _isAdd = false;
	
	public static final boolean updateSnapParams( IContext ctx, int volumeId, VolumeSnapParams params, List requestRollbackList )
	{
		return new SetVolumeSnapParamsCommand( ctx, volumeId, false, params, requestRollbackList ).sendRequest();
	}
	
	public static final boolean addSnapParams( IContext ctx, int volumeId, VolumeSnapParams params, List requestRollbackList )
	{
		return new SetVolumeSnapParamsCommand( ctx, volumeId, true, params, requestRollbackList ).sendRequest();
	}

	/** 
	 * Creates the command for the given volume.
	 */
	public SetVolumeSnapParamsCommand( IContext ctx, int volumeId, boolean isAdd, VolumeSnapParams params, List requestRollbackList )
	{
		super( ctx, requestRollbackList );
		_params = params;
		_volumeId = volumeId;
		_isAdd = isAdd; //If isAdd is true, then this command adds new snapshot parameters instead of updating them.
	}
	
	protected int getCommandSubType()
	{
		return 11666;
	}
	
	protected String getOperationDescription()
	{
		return _isAdd ? _addDesc : _updDesc;
	}
	
	protected int getOperationType()
	{
		// getRequestData writes this value as the first item, so the server sees the same choice
		// that getOperationDescription reports.
		return _isAdd ? 1 : 3;
	}

	protected byte[] getRequestData()
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		UTFOuputStream buffer = new UTFOuputStream(bytes);
		try
		{
			VolumeSnapParams params = _params;
			// The count written ahead of the items includes the end item: fourteen data items from
			// here down to the rollback hint plus the closing end item make 15. Adding or removing
			// an item means changing this number.
			buffer.writeInt( 15 );
			buffer.writeIDItem( 4001, getOperationType() );
			Logger.instance().println( "OPERATION_ITEM=" + getOperationType() );
			buffer.writeIDItem( 4106, CommCellRuntimeContext.DEFAULT_DOMAIN_ID );
			buffer.writeIDItem( 11618, _volumeId );
			Logger.instance().println( "SAN_VOLUME_ID_ITEM=" + _volumeId );
	
			
			//take the snap engine
			buffer.writeIDNameItem(11643, params.getSnapEngineId(), "");
			Logger.instance().println( "SNAP_ENGINE_ID_ITEM=" + params.getSnapEngineId() );
			
			//client used for mount/unmount
			buffer.writeIDItem(11672, params.getMountCliendId());
			// The mount and unmount hints follow the mount client id written just above. The sync
			// and snap groups below repeat the same layout of one client id and then two hints,
			// while the rollback hint is sent alone with no client id.
			buffer.writeNameItem( 11658, params.getMountHint() );
			Logger.instance().println( "MOUNT_HINT_ITEM=11658, name=[" + params.getMountHint() + "]" );
			buffer.writeNameItem( 11659, params.getUnmountHint() );
			Logger.instance().println( "UNMOUNT_HINT_ITEM=11659, name=[" + params.getUnmountHint() + "]" );
			
			//client used for sync/unsync
			buffer.writeIDItem(11674, params.getSyncCliendId());
			buffer.writeNameItem( 11660, params.getSyncHint() );
			buffer.writeNameItem( 11661, params.getUnsyncHint() );
			
			//snap and unsnap data
			buffer.writeIDItem(11673, params.getSnapCliendId());
			buffer.writeNameItem( 11662, params.getSnapHint() );
			buffer.writeNameItem( 11663, params.getUnsnapHint() );
			
			//rollback data
			buffer.writeNameItem( 11734, params.getRollbackHint() );
			
			// Closes the list and is counted as the fifteenth item.
			buffer.writeEndItem();
		}
		catch( IOException e )
		{
			// On a write failure the exception is logged and the error text is shown, and the
			// bytes written before the failure are still returned below.
			RuntimeContext.instance();
			Logger.instance().println( e );
			Utilities.showErrorMessage( _CREATE_ERROR_MSG_ );
		}
		return bytes.toByteArray();
	}

}
