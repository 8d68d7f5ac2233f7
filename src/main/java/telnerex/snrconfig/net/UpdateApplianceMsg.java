/*
 * Builds the request that assigns an appliance, given as an id and name pair, to one volume, using
 * operation type 3 and the update text as its name. The static sendCommand creates the message and
 * sends it through the inherited sendRequest. afterResponseReturn copies the same appliance onto
 * the in-memory volume so the local object matches what was sent.
 */
package telnerex.snrconfig.net;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.net.IdNameItem;
import telnerex.net.UTFOuputStream;
import telnerex.snrconfig.SNRVolume;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * This class is responsible for construction of bytes message
 * to be sent to server, when update appliance
 */
public class UpdateApplianceMsg extends ManageApplianceMsg
{
	private IdNameItem _applIdName;
	private SNRVolume _volume;

	public UpdateApplianceMsg( IContext ctx, IdNameItem applIdName, SNRVolume volume ) 
	{
		super( ctx );
		_applIdName = applIdName;
		_volume = volume;
	}

	public static boolean sendCommand( IContext ctx, IdNameItem applIdName, SNRVolume volume )
	{
		return new UpdateApplianceMsg( ctx, applIdName, volume ).sendRequest();
	}
	
	protected byte[] getRequestData()
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		UTFOuputStream buffer = new UTFOuputStream( bytes );
		try
		{
			// Five items: operation, domain id, volume id, the appliance id and name, and the end
			// item.
			buffer.writeInt( 5 );
			buffer.writeIDItem( 4001, 3 );
			buffer.writeIDItem( 4106, CommCellRuntimeContext.DEFAULT_DOMAIN_ID );
			int volumeID = _volume.getVolumeID();
			buffer.writeIDItem( 11618, volumeID );
			Logger.instance().println( "update SAN_VOLUME_ID_ITEM=11618, id=" + volumeID );
			buffer.writeIDNameItem( 11708, _applIdName );
			Logger.instance().println( "update QR_APPLIANCE_NAME_ITEM=11708, id=" + _applIdName.getId() + ", name=" + _applIdName.getName() );
			buffer.writeEndItem();
		}
		catch( IOException e )
		{
			RuntimeContext.instance();
			Logger.instance().println( e );
			Utilities.showErrorMessage( SnrconfigStringBank.Error7_Cannot_create_update_appliance_request6.getI18n() );
		}
		return bytes.toByteArray();
	}
	
	protected String getOperationName()
	{
		return StringBank.UPDATE_1.getI18n();
	}

	/**
	 * Writes the appliance that was sent into the volume's in-memory record and sends nothing to
	 * the server.
	 */
	protected void afterResponseReturn()
	{
		//Just to update local memory
		_volume.setEchoviewApplianceId(_applIdName);
	}	
}
