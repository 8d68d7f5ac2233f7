/*
 * Builds the request with operation type 15 that sends the full list of mount points one volume
 * has on one host. The volume and host come from the inherited _volume and _host fields, and both
 * the device name and the mount point list are looked up for that host. The item count grows with
 * the number of mount points.
 */
package telnerex.snrconfig.net;

import telnerex.components.Utilities;
import telnerex.cte.util.Logger;
import telnerex.net.IdIdIdNameItem;
import telnerex.net.UTFOuputStream;
import telnerex.snrconfig.SNRHost;
import telnerex.snrconfig.SNRVolume;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class UpdateMountPointsMsg extends ManageVolumeMsg
{
	public UpdateMountPointsMsg( SNRHost host, SNRVolume volume )
	{
		super( host, volume );
	}
	
	protected byte[] getRequestData()
	{
		Logger.instance().println("UpdateMountPointsMsg: constructing request data");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		UTFOuputStream buffer = new UTFOuputStream( bytes );
		try
		{
			ArrayList mountPoints = _volume.getMountPoints( _host );
			// Four fixed items plus the end item give 5, and each mount point adds one more; for
			// example, three mount points make 8.
			buffer.writeInt( 5 + mountPoints.size() );
			buffer.writeIDItem( 4001, 15 );
			Logger.instance().println( "OPERATION_ITEM=4001, id=15" );
			buffer.writeIDItem( 4106, CommCellRuntimeContext.DEFAULT_DOMAIN_ID );
			Logger.instance().println( "COMM_CELL_ID_ITEM=4106, id=" + CommCellRuntimeContext.DEFAULT_DOMAIN_ID );
			buffer.writeIDIDIDNameItem( 11633, _volume.getDeviceName( _host ) );
			Logger.instance().println( "SAN_VOLUME_DEVICE_NAME_ITEM=11633, name=" + _volume.getDeviceName( _host ) );
			buffer.writeIDItem( 11618, _volume.getVolumeID() );
			Logger.instance().println( "SAN_VOLUME_ID_ITEM=11618, id=" + _volume.getVolumeID() );
			
			int c = mountPoints.size();		
			// Mount points are written from the last list entry to the first, so they go out in
			// reverse list order. An empty list writes none and leaves the count at 5.
			for( int index = c - 1; index >= 0; index-- )
			{
				buffer.writeIDIDIDNameItem( 11653, (IdIdIdNameItem)mountPoints.get( index ));
				Logger.instance().println( "SAN_VOLUME_PATH_ITEM=11653, name=" + (IdIdIdNameItem)mountPoints.get( index ) );
			}
			buffer.writeEndItem();
			Logger.instance().println( "END_ITEM" );
		}
		catch( IOException e )
		{
			RuntimeContext.instance();
			Logger.instance().println( e );
			Utilities.showErrorMessage( SnrconfigStringBank.Error7_Cannot_create_update_mount_points_request6.getI18n() );
		}
		return bytes.toByteArray();
	}
	
	protected String getVolumeName()
	{
		// Returns the volume's id string rather than a separate name field.
		return _volume.getID();
	}
}
