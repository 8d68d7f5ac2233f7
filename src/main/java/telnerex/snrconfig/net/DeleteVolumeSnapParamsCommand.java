/*
 * Builds and sends a request that deletes the snapshot parameters of one volume. The static
 * deleteSnapParams creates the command and calls the inherited sendRequest, which uses the
 * overridden hooks for sub type, operation type and description. getRequestData encodes an item
 * count, then the operation, domain and volume ID items, then an end item.
 */
package telnerex.snrconfig.net;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.util.Logger;
import telnerex.net.UTFOuputStream;
import telnerex.snrconfig.SNRVolume;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

public class DeleteVolumeSnapParamsCommand extends ManageGalaxyResourceCommand
{
	private static final String _CREATE_ERROR_MSG_ = SnrconfigStringBank.snrconfig_net_DeleteVolumeSnapParamsCommand_key1.getI18n();
	private static final String _desc = StringBank.DELETE_1.getI18n();
	private SNRVolume _volume;

	/**
	 * Returns whatever the inherited sendRequest reports for the request built from this volume
	 * and record list.
	 */
	public static final boolean deleteSnapParams(SNRVolume volume, List records)
	{
		return new DeleteVolumeSnapParamsCommand(volume, records).sendRequest();
	}

	public DeleteVolumeSnapParamsCommand(SNRVolume volume, List records)
	{
		super(volume.getContext(), records);
		_volume = volume;
	}

	protected int getCommandSubType()
	{
		return 11666;
	}

	protected String getOperationDescription()
	{
		return _desc;
	}

	protected int getOperationType()
	{
		return 2;
	}

	protected byte[] getRequestData()
	{
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		
		UTFOuputStream uos = new UTFOuputStream(os);
		try
		{
			_volume.getSnapParams();
			
			// The count of 4 matches the three ID items below plus the end item, so adding or
			// removing an item means changing it.
			final int numItems = 4;		
			
			uos.writeInt(numItems);			
			// Takes the operation code from getOperationType, so the encoded operation and the one
			// the superclass reads stay the same value, 2.
			uos.writeIDItem(4001, getOperationType());				
			uos.writeIDItem(4106, CommCellRuntimeContext.DEFAULT_DOMAIN_ID);
			uos.writeIDItem(11618, _volume.getVolumeID());
			uos.writeEndItem();
		}
		catch (IOException e)
		{
			RuntimeContext.instance();
			Logger.instance().println(new Object[] { e});
			Utilities.showErrorMessage(_CREATE_ERROR_MSG_);
		}
		
		// After an IOException the error is logged and shown, and the bytes written so far are
		// still returned.
		return os.toByteArray();
	}
}
