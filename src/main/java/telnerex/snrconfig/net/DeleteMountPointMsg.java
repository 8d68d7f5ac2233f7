/*
 * Removes a mount point from a volume on a host. It sends a delete request built from the host,
 * volume and mount point held by the base class, and after a successful reply it drops that mount
 * point from the local volume. unmountVolume creates the message, sends it and reports the outcome
 * through getResult. getRequestData lays out seven items in the order given in its own comment.
 * onResponseReturn makes its local change only after the base handling of the reply has run.
 */
package telnerex.snrconfig.net;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.util.Logger;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIMessageIterator;
import telnerex.net.UTFOuputStream;
import telnerex.snrconfig.MountPoint;
import telnerex.snrconfig.SNRHost;
import telnerex.snrconfig.SNRVolume;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class DeleteMountPointMsg extends ManageMountPointMsg
{
    /**
     * Sent in OPERATION_ITEM and returned by getOperationType, so the request and the override
     * always agree.
     */
    private final static int OPERATION_TYPE = 2;
    /**
     * Resolved once, when the class is initialised, so this text stays in the language that was
     * active at that moment.
     */
    private final static String OPERATION_DESCRIPTION = StringBank.DELETE_1.getI18n();

    public static boolean unmountVolume(SNRHost snrHost, SNRVolume vol, MountPoint mountPoint)
    {
        final DeleteMountPointMsg deleteMountPointMsg = new DeleteMountPointMsg(snrHost, vol, mountPoint);
        // The boolean that sendRequest returns is not used; the caller gets getResult instead.
        deleteMountPointMsg.sendRequest();
        return deleteMountPointMsg.getResult();

    }

    public DeleteMountPointMsg(SNRHost snrHost, SNRVolume vol, MountPoint mountPoint)
    {
        super(snrHost, vol, mountPoint);
    }

    /**
     * Message SEQ:
     * 1. OPERATION_ITEM
     * 2. COMM_CELL_ID_ITEM
     * 3. SAN_VOLUME_HOST_ITEM
     * 4. SAN_VOLUME_PATH_ITEM
     * 5. QR_SNAP_VOLUME_ID
     * 6. RV_PRIMARY_VOLUME_ITEM
     * 7. END_ITEM
     */
    protected byte[] getRequestData()
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        UTFOuputStream utfos = new UTFOuputStream(bytes);

        try
        {
            // Seven matches the seven entries in the list above, end item included.
            utfos.writeInt(7);//SEQ

            utfos.writeIDItem(GUIMessageConstants.OPERATION_ITEM, OPERATION_TYPE);
            Object params[] = {"OPERATION_ITEM=" + GUIMessageConstants.OPERATION_ITEM + ", id=" + OPERATION_TYPE};
            Logger.instance().println(params);

            utfos.writeIDItem(GUIMessageConstants.COMM_CELL_ID_ITEM, CommCellRuntimeContext.DEFAULT_DOMAIN_ID);
            params = new Object[]{"COMM_CELL_ID_ITEM=" + GUIMessageConstants.COMM_CELL_ID_ITEM + ", id=" + CommCellRuntimeContext.DEFAULT_DOMAIN_ID};
            Logger.instance().println(params);

            // The host goes as its client id together with its name.
            utfos.writeIDNameItem(GUIMessageConstants.SAN_VOLUME_HOST_ITEM, _host.getClientID(), _host.getName());
            params = new Object[]{"SAN_VOLUME_HOST_ITEM=" + GUIMessageConstants.SAN_VOLUME_HOST_ITEM + ", id=" + _host.getClientID() + ", name=" + _host.getName()};
            Logger.instance().println(params);

            //Send the mount path for the volume
            utfos.writeIDIDIDNameItem(GUIMessageConstants.SAN_VOLUME_PATH_ITEM, _mountpoint);
            params = new Object[]{"SAN_VOLUME_PATH_ITEM=" + GUIMessageConstants.SAN_VOLUME_PATH_ITEM + ", item= " + _mountpoint.getPathAsString()};
            Logger.instance().println(params);

            final int qrSnapVolumeId = _volume.getQrSnapVolumeId();
            utfos.writeIDItem(GUIMessageConstants.QR_SNAP_VOLUME_ID, qrSnapVolumeId);
            params = new Object[]{"QR_SNAP_VOLUME_ID=" + GUIMessageConstants.QR_SNAP_VOLUME_ID + ", id=" + qrSnapVolumeId};
            Logger.instance().println(params);

            // A missing primary volume id is sent as 0. For example, a null getPrimaryVolumeID
            // writes 0, while a value of 12 writes 12.
            final int primaryVolumeId = _volume.getPrimaryVolumeID() == null ? 0 : _volume.getPrimaryVolumeID().intValue();
            utfos.writeIDItem(GUIMessageConstants.RV_PRIMARY_VOLUME_ITEM, primaryVolumeId);
            params = new Object[]{"RV_PRIMARY_VOLUME_ITEM=" + GUIMessageConstants.RV_PRIMARY_VOLUME_ITEM + ", id=" + primaryVolumeId};
            Logger.instance().println(params);

            //*************** This item must be at the end ********************
            utfos.writeEndItem();

            params = new Object[]{"END_ITEM"};
            Logger.instance().println(params);
        }
        catch (IOException e)
        {
            // On a write failure the error is logged and shown, and the bytes written so far are
            // still returned.
            Object params2[] = {e};
            RuntimeContext.instance();
            Logger.instance().println(params2);
            Utilities.showErrorMessage(SnrconfigStringBank.Error7_Cannot_create_delete_volume_request6.getI18n());
        }
        return bytes.toByteArray();
    }

    protected String getOperationDescription()
    {
        return OPERATION_DESCRIPTION;
    }

    /**
     * Process the Response; on success the mount point is removed from the volume.
     *
     * @param iter with the response
     */
    protected synchronized void onResponseReturn(GUIMessageIterator iter)
    {
        // Base handling runs before getResult is read, so the check below sees whatever state that
        // handling leaves.
        super.onResponseReturn(iter);

        if(getResult())
        {
            // Only a successful delete changes the local volume; a failed request leaves its mount
            // points as they were.
            _volume.removeMountPoint(_mountpoint);
        }

    }

    protected int getOperationType()
    {
        return OPERATION_TYPE;
    }
}
