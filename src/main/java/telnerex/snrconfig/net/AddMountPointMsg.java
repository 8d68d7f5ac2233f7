/*
 * Builds the request that adds a mount point for a volume on a host, and applies the server's
 * reply to the local volume. mountVolume constructs the message, sends it, and returns getResult
 * rather than sendRequest's value. The request uses the _host, _volume and _mountpoint fields of
 * ManageMountPointMsg. During the reply, handleItemResponse captures any returned path item as a
 * new MountPoint. onResponseReturn then adds it to the volume when the result is true.
 */
package telnerex.snrconfig.net;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.util.Logger;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdIdIdNameItem;
import telnerex.net.UTFOuputStream;
import telnerex.snrconfig.MountPoint;
import telnerex.snrconfig.SNRHost;
import telnerex.snrconfig.SNRVolume;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
Sends add mount point message
*/
public class AddMountPointMsg extends ManageMountPointMsg
{
	
	/**
	 * Written as the operation item and also returned by getOperationType, so the two stay in
	 * step.
	 */
	private static final int OPERATION_TYPE = 1;

	private static final String OPERATION_DESCRIPTION =
		StringBank.ADD_1.getI18n();

    /**
     * Stays null until the reply carries a SAN_VOLUME_PATH_ITEM; onResponseReturn reads it.
     */
    private MountPoint _mp = null;
    /**
     * Sent unchanged as the mount hint item.
     */
    private String _mountOption = "";

	/** Calls 'Add Mount Point'
	 * @param	host	SNRHost
	 * @param	vol		SNRVolume
	 * @param	mp		MountPoint
	 * @param	mountOption	String
	 * @return	boolean
	 */
	public static boolean mountVolume(
		SNRHost host, SNRVolume vol, MountPoint mp, String mountOption)
	{
		AddMountPointMsg ammp =
			new AddMountPointMsg(host, vol, mp, mountOption);
		// The boolean from sendRequest is discarded; the caller gets getResult, which
		// onResponseReturn also checks.
		ammp.sendRequest();
		return ammp.getResult();
	}

	/**constructor
	 */
	public AddMountPointMsg(SNRHost host, SNRVolume vol, MountPoint mp, String mountOption)
	{
		super(host, vol, mp);
		this._mountOption = mountOption;
	}

	/**getRequestData method
	 *@return byte[]
	 */
	protected byte[] getRequestData()
	{
		ByteArrayOutputStream requestData = new ByteArrayOutputStream();
		UTFOuputStream utfRequestData = new UTFOuputStream(requestData);

		try
		{
			// Nine items follow: operation, CommCell id, device name, path, file system type,
			// mount hint, snapshot volume id, primary volume id, END_ITEM.
			int itemCount = 9;

			utfRequestData.writeInt(itemCount); //item count

			utfRequestData.writeIDItem(
				4001, OPERATION_TYPE);
			Object[] ob = {"OPERATION_ITEM=4001, id=" + OPERATION_TYPE};
			Logger.instance().println(ob);
			
			utfRequestData.writeIDItem(4106, CommCellRuntimeContext.DEFAULT_DOMAIN_ID);
			Object[] ob2 = {"COMM_CELL_ID_ITEM=4106, id=" + CommCellRuntimeContext.DEFAULT_DOMAIN_ID};
			Logger.instance().println(ob2);

			// The device name item is looked up for this host; its string is also tested below.
			IdIdIdNameItem deviceName = _volume.getDeviceName(_host);
			utfRequestData.writeIDIDIDNameItem(
				11633, deviceName);
			Object[] ob3 = {"SAN_VOLUME_DEVICE_NAME_ITEM=11633, item= " + deviceName.toString()};
			Logger.instance().println(ob3);

			IdIdIdNameItem mountPointPath = null;
			// When the device name contains the localized OFMVolume text, the path string is
			// upper-cased, so "e:\data" is sent as "E:\DATA". mountPointPath is the same object as
			// _mountpoint, so the change persists on the stored mount point and shows in the log
			// line below.
			if(deviceName.string.indexOf(SnrconfigStringBank.OFMVolume.getI18n()) >= 0) {
				mountPointPath = _mountpoint;
				mountPointPath.string = mountPointPath.string.toUpperCase();
			}
			else
				mountPointPath = _mountpoint;

			utfRequestData.writeIDIDIDNameItem(
				11653, mountPointPath);
			Object[] ob4 = {"SAN_VOLUME_PATH_ITEM=11653, item=" + _mountpoint.getPathAsString()};
			Logger.instance().println(ob4);

			utfRequestData.writeNameItem(
				11675, _volume.getFileSystemType());
			Object[] ob5 = {"FILE_SYSTEM_TYPE_ITEM=11675, name=" + _volume.getFileSystemType()};
			Logger.instance().println(ob5);

			utfRequestData.writeNameItem(11658, this._mountOption);
			Object[] ob7 = {"MOUNT_HINT_ITEM=11658, name=" + this._mountOption};
			Logger.instance().println(ob7);

			int QRVolumeSnapId = this._volume.getQrSnapVolumeId();
			utfRequestData.writeIDItem(11751, QRVolumeSnapId);
			Object[] ob8 = {"QR_SNAP_VOLUME_ID=11751, id=" + QRVolumeSnapId};
			Logger.instance().println(ob8);

			// A missing primary volume id is sent as 0.
			int primaryVolumeId = 0;
			if(_volume.getPrimaryVolumeID() != null) primaryVolumeId = _volume.getPrimaryVolumeID().intValue();
			utfRequestData.writeIDItem(11632, primaryVolumeId);
			Object[] ob9 = {"RV_PRIMARY_VOLUME_ITEM=11632, id=" + primaryVolumeId};
			Logger.instance().println(ob9);

			utfRequestData.writeEndItem(); //END_ITEM
			Object[] ob10 = {"END_ITEM"};
			Logger.instance().println(ob10);
		}
		catch (IOException ex)
		{
			Object[] ob = {ex};
			RuntimeContext.instance();
			Logger.instance().println(ob);
			Utilities.showErrorMessage(
				SnrconfigStringBank.Error7_Cannot_create_add_volume_request6.getI18n());
		}

		return requestData.toByteArray();
	}

	/**handleItemResponse method
	 *@param it GUIMessageIterator
	 */
	protected void handleItemResponse(GUIMessageIterator it)
		throws IOException
	{
		// Only the returned path item is handled here; every other item type goes to the
		// superclass.
		switch (it.getItemType())
		{
			case 11653: //SAN_VOLUME_PATH_ITEM
				_mp = new MountPoint(it.getIdIdIdNameItem());
				break;

			default:
				super.handleItemResponse(it);
				break;
		}
	}

	
	/**onResponseReturn method
	 *@param it GUIMessageIterator
	 */
	protected synchronized void onResponseReturn(GUIMessageIterator it)
	{
		// The superclass handling runs first, and getResult is read after it. On a true result
		// with no path item received, an error dialog is shown instead of updating the volume.
		super.onResponseReturn(it);

		if (getResult()) {
			if (_mp != null) {
				_volume.addMountPoint(_mp);
			}
			else {
				Utilities.showErrorMessage(
					SnrconfigStringBank.Error7_Cannot_determine_new_mount_point6.getI18n());
			}
		}
	}

	/**returns OPERATION_TYPE
	 * @return int
	 */
	protected int getOperationType()
	{
		return OPERATION_TYPE;
	}

	/**getOperationDescription method
	 *@return String
	 */
	protected String getOperationDescription()
	{
		return OPERATION_DESCRIPTION;
	}
}
