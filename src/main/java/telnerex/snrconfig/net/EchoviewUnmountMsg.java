/*
 * Sends an Echoview unmount request built from plain values rather than host and volume objects. A
 * caller needs only a context, an appliance name, client and volume ids, and a display name. The
 * payload has the same item layout as the protect request, with operation 114. Only the completion
 * notice has text, since showInfoMsg shows nothing.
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
 * Unmounts the Echoview snapshot of a volume from its host.
 */
public class EchoviewUnmountMsg extends EchoviewActionMsg {
	/** Operation id of the request. */
	public static final int OPERATION = 114;

	private final String applianceName;
	private final int clientId;
	private final int volumeId;
	/**
	 * Used only in the displayed message; the request itself carries volumeId.
	 */
	private final String volumeName;

	/**
	 * Returns whatever the inherited sendRequest reports for this one request.
	 */
	public static boolean sendCommand(IContext context, String applianceName, int clientId, int volumeId, String volumeName) {
		return new EchoviewUnmountMsg(context, applianceName, clientId, volumeId, volumeName).sendRequest();
	}

	public EchoviewUnmountMsg(IContext context, String applianceName, int clientId, int volumeId, String volumeName) {
		super(context);
		this.applianceName = applianceName;
		this.clientId = clientId;
		this.volumeId = volumeId;
		this.volumeName = volumeName;
	}

	protected byte[] getRequestData() {
		ByteArrayOutputStream data = new ByteArrayOutputStream();
		UTFOuputStream out = new UTFOuputStream(data);
		try {
			// Six counts CommCell, host, volume, operation, appliance and the end item.
			out.writeInt(6);
			out.writeIDItem(4106, CommCellRuntimeContext.DEFAULT_DOMAIN_ID); // CommCell
			// The host is written as a bare client id under item 2009, with no name.
			out.writeIDItem(2009, clientId); // host
			out.writeIDItem(11618, volumeId); // volume
			out.writeIDItem(4001, OPERATION); // operation
			// A null appliance name is sent as an empty name, so the item is still written and the
			// count of 6 above still holds.
			out.writeNameItem(11715, applianceName == null ? "" : applianceName); // Echoview appliance
			out.writeEndItem();
		} catch (IOException e) {
			Logger.instance().println(new Object[] { "EchoviewUnmountMsg: ", e });
		}
		return data.toByteArray();
	}

	protected String getOperationName() {
		return SnrconfigStringBank.Unmount_Volume.getI18n();
	}

	protected String getVolumeName() {
		return volumeName;
	}

	/**
	 * No notice appears when the request goes out.
	 */
	protected void showInfoMsg() {
	}

	protected void showSuccessMsg() {
		Utilities.showInfoMessage(MessageFormat.format(SnrconfigStringBank.Echoview_operation_10012_completed_for_volume_10112.getI18n(), getOperationName(), getVolumeName()));
	}
}
