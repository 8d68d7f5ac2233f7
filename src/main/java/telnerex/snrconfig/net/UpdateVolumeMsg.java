/*
 * Builds the binary request body for updating one SAN volume from the _volume field inherited from
 * ManageVolumeMsg. getRequestData writes a fixed sequence of tagged items into an in-memory buffer
 * through UTFOuputStream: a leading int, two routing ids, one item per volume property, and a
 * closing end item. Progress and selected values are logged to the shared Logger along the way.
 * getVolumeName reports the volume's getID string as the message's volume name.
 */
package telnerex.snrconfig.net;

import telnerex.components.Utilities;
import telnerex.cte.util.Logger;
import telnerex.net.IdIdIdNameItem;
import telnerex.net.IdNameItem;
import telnerex.net.UTFOuputStream;
import telnerex.snrconfig.SNRHost;
import telnerex.snrconfig.SNRVolume;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class UpdateVolumeMsg extends ManageVolumeMsg
{
	/**
	 * Passes a null host to the two-argument constructor.
	 */
	public UpdateVolumeMsg(SNRVolume volume)
	{
		this(null, volume);
	}

	public UpdateVolumeMsg(SNRHost host, SNRVolume volume)
	{
		super(host, volume);
	}
	
	protected byte[] getRequestData()
	{
	    Object info[] =
	    {
	        "UpdateVolumeMsg: constructing request data"
	    };
	    Logger.instance().println(info);
	    ByteArrayOutputStream bos = new ByteArrayOutputStream();
	    UTFOuputStream out = new UTFOuputStream(bos);
	    try
	    {
	        // Items are appended to bos in exactly this order, so moving a line changes the byte
	        // layout of the request.
	        out.writeInt(25);
	        out.writeIDItem(4001, 3);
	        out.writeIDItem(4106, CommCellRuntimeContext.DEFAULT_DOMAIN_ID);
	        out.writeIDItem(11618, _volume.getVolumeID());
	        Object[] info2=new Object[]{"SAN_VOLUME_ID_ITEM=11618, id=" +_volume.getVolumeID()};
	        Logger.instance().println(info2);
	        out.writeNameItem(11615, _volume.getID());
	        Object[] info3=new Object[]{"DEVICE_ID_ITEM=11615, id=" + _volume.getID()};
	        Logger.instance().println(info3);
	        out.writeIDItem(11606, _volume.getIDType().getValue());
	        out.writeIDItem(11607, _volume.getLUN());
	        // Boolean properties go out as ID items holding 1 for true and 0 for false; the
	        // locked, static-snap, configured and protected flags below follow the same rule.
	        out.writeIDItem(11613, _volume.useSnap() ? 1 : 0);
	        // Block offset and block count are written as long items, so they are not narrowed to
	        // int like the other numeric properties.
	        out.writeLongIDItem(11608, _volume.getLogicalBlockOffset());
	        out.writeLongIDItem(11614, _volume.getLogicalBlockCount());
	        out.writeIDItem(11619, _volume.getBlockSize());
	        out.writeIDItem(11620, _volume.isVolumeLocked() ? 1 : 0);
	        out.writeIDItem(11684, _volume.getUseStaticSnap() ? 1 : 0);
	        out.writeIDItem(11611, _volume.getSnapIdType().getValue());
	        out.writeNameItem(11610, _volume.getSnapId());
	        out.writeIDItem(11612, _volume.getSnapLUN());
	        out.writeIDItem(11703, _volume.isDeviceConfigured() ? 1 : 0);
	        out.writeIDNameItem(11704, 0,_volume.getOsDeviceName());
	        out.writeIDItem(11712, _volume.isEchoviewProtectedVolume()? 1 : 0);
	        out.writeIDItem(11711, _volume.getEchoviewState());
	        // A missing appliance id or device name is replaced by a zeroed item with an empty
	        // name, so both items are written on every successful path and the item count does not
	        // change.
	        IdNameItem echoviewApplianceId = _volume.getEchoviewApplianceId();
                if (null == echoviewApplianceId)
                {
                    echoviewApplianceId = new IdNameItem(0, "");
                }
                out.writeIDNameItem(11708, echoviewApplianceId);
                IdIdIdNameItem deviceName = _volume.getDeviceName();
                if (null == deviceName)
                {
                    deviceName = new IdIdIdNameItem(0, 0, 0, "");
                }
                out.writeIDIDIDNameItem(11633, deviceName);
                out.writeNameItem(11724, _volume.getEchoviewGlobalHistoryName());
	        out.writeIDItem(11742, _volume.getVolumeType());
                out.writeNameItem(11773, _volume.getDevAccessPath());
            // Closes the item list, so it must follow every property item.
            out.writeEndItem();
	        Object[] info1=new Object[]{"END_ITEM"};
	        Logger.instance().println(info1);
	    }
	    catch(IOException e)
	    {
	        // On a write failure the exception is logged and an error message is shown, and the
	        // method still returns whatever bytes reached the buffer before the failure.
	        Object[] excp=new Object[]{e};
	        RuntimeContext.instance();
	        Logger.instance().println(excp);
	        Utilities.showErrorMessage(SnrconfigStringBank.Error7_Cannot_create_update_volume_request6.getI18n());
	    }
	    return bos.toByteArray();
	}
	
	protected String getVolumeName()
	{
	    // The same string that is sent as item 11615.
	    return _volume.getID();
	}
}
