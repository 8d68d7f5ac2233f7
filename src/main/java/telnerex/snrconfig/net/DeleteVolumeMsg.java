package telnerex.snrconfig.net;

import telnerex.components.Utilities;
import telnerex.cte.util.Logger;
import telnerex.net.UTFOuputStream;
import telnerex.snrconfig.SNRHost;
import telnerex.snrconfig.SNRVolume;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * This message class is used to delete a <CODE>SNRVolume</CODE> from the Metabase
 */
public class DeleteVolumeMsg extends ManageVolumeMsg
{
	/**
	 * Constructs a DeleteVolumeMsg object.
	 * @param host The <CODE>SNRHost</CODE> that owns this volume
	 * @param toDelete The volume to delete.
	 */
	public DeleteVolumeMsg(SNRHost host, SNRVolume toDelete)
	{
		super(host, toDelete);
	}
	
	/**
	 * Overrides the superclass implementation to return the request data used to delete a volume.
	 */
    protected byte[] getRequestData()
    {
    	ByteArrayOutputStream os = new ByteArrayOutputStream();
    	UTFOuputStream uos = new UTFOuputStream(os);
		try
		{
			// The leading count is 6 and five items follow before the end item; the count is
			// written exactly as given.
			uos.writeInt(6);			
			uos.writeIDItem(4001, 2);
			uos.writeIDItem(4106, CommCellRuntimeContext.DEFAULT_DOMAIN_ID);			
			uos.writeIDIDIDNameItem(11633, _volume.getDeviceName(_host));
			uos.writeIDNameItem(11602, _host.getClientID(), _host.getName());
			uos.writeIDItem(11618, _volume.getVolumeID());			
			uos.writeEndItem();
		}
		catch (IOException ioe)
		{
			// On a write failure the error is logged and shown, and whatever bytes were written so
			// far are still returned.
			RuntimeContext.instance();
			Logger.instance().println(new Object[] { ioe});
			Utilities.showErrorMessage(SnrconfigStringBank.Error7_Cannot_create_delete_volume_request6.getI18n());
		}
		return os.toByteArray();    	
    }

    /**
     * Overrides the superclass implementation to return the Name of the volume to delete.
     */
	protected String getVolumeName()
	{
		// The volume's ID is what gets returned as its name here.
		return this._volume.getID();
	}
}
