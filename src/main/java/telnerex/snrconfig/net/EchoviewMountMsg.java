/*
 * Builds the binary request that mounts a volume's Echoview snapshot, taken at a given time, on a
 * mount path. It also supplies the operation and volume names used in the messages of
 * EchoviewActionMsg.
 */
package telnerex.snrconfig.net;

import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.net.UTFOuputStream;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.sys.CommCellRuntimeContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.MessageFormat;

/**
 * Mounts the Echoview snapshot of a volume, as it was at a point in time, on a host path.
 */
public class EchoviewMountMsg extends EchoviewActionMsg {
	/** Operation id of the request. */
	public static final int OPERATION = 113;
	/** Item with the point in time of the snapshot (seconds since 1970). */
	public static final int POINT_IN_TIME_ITEM = 11760;

	private final String applianceName;
	private final String mountPath;
	private final int clientId;
	private final int volumeId;
	private final String volumeName;
	private final boolean showSuccess;
	private final int pointInTime;

	/**
	 * Builds the message and returns the result of sendRequest.
	 */
	public static boolean sendCommand(IContext context, String applianceName, String mountPath, int clientId, int volumeId, String volumeName,
			boolean showSuccess, int pointInTime) {
		return new EchoviewMountMsg(context, applianceName, mountPath, clientId, volumeId, volumeName, showSuccess, pointInTime).sendRequest();
	}

	public EchoviewMountMsg(IContext context, String applianceName, String mountPath, int clientId, int volumeId, String volumeName, boolean showSuccess,
			int pointInTime) {
		super(context);
		this.applianceName = applianceName;
		this.mountPath = mountPath;
		this.clientId = clientId;
		this.volumeId = volumeId;
		this.volumeName = volumeName;
		this.showSuccess = showSuccess;
		this.pointInTime = pointInTime;
	}

	/**
	 * The fields are written as numbered items in a fixed sequence, ending with the end item. The
	 * point in time is sent as an int.
	 */
	protected byte[] getRequestData() {
		ByteArrayOutputStream data = new ByteArrayOutputStream();
		UTFOuputStream out = new UTFOuputStream(data);
		try {
			out.writeInt(8);
			out.writeIDItem(4106, CommCellRuntimeContext.DEFAULT_DOMAIN_ID); // CommCell
			out.writeIDItem(2009, clientId); // host
			out.writeIDItem(11618, volumeId); // volume
			out.writeIDItem(4001, OPERATION); // operation
			// A null appliance name is sent as an empty name; the mount path is written as given.
			out.writeNameItem(11715, applianceName == null ? "" : applianceName); // Echoview appliance
			out.writeNameItem(11653, mountPath); // mount path
			out.writeIDItem(POINT_IN_TIME_ITEM, pointInTime);
			out.writeEndItem();
		} catch (IOException e) {
			Logger.instance().println(new Object[] { "EchoviewMountMsg: ", e });
		}
		return data.toByteArray();
	}

	protected String getOperationName() {
		return SnrconfigStringBank.Mount_Volume.getI18n();
	}

	protected String getVolumeName() {
		return volumeName;
	}

	/**
	 * Left empty, so this message shows no info message.
	 */
	protected void showInfoMsg() {
	}

	protected void showSuccessMsg() {
		// The message is shown only when requested; {0} receives the localised operation name and
		// {1} the volume name.
		if (showSuccess)
			Utilities.showInfoMessage(MessageFormat.format(SnrconfigStringBank.Echoview_operation_10012_completed_for_volume_10112.getI18n(), getOperationName(), getVolumeName()));
	}
}
