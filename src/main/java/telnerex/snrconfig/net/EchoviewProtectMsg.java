/*
 * Builds and sends the request that puts one volume of a host under protection by a named Echoview
 * appliance. sendCommand constructs the message and returns the result of the inherited
 * sendRequest. getRequestData supplies the payload. getOperationName and getVolumeName fill in the
 * text of both the "sent" notice and the "completed" notice.
 */
package telnerex.snrconfig.net;

import telnerex.components.Utilities;
import telnerex.cte.util.Logger;
import telnerex.net.UTFOuputStream;
import telnerex.snrconfig.SNRHost;
import telnerex.snrconfig.SNRVolume;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.net.IdNameItem;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.MessageFormat;

/**
 * Protects a volume with an Echoview appliance; the answer comes later, the request only says it was sent.
 */
public class EchoviewProtectMsg extends EchoviewActionMsg {
	/** Operation id of the request (as the Echoview responses number them). */
	public static final int OPERATION = 109;

	private final SNRHost host;
	private final SNRVolume volume;
	/**
	 * Only the appliance's name goes into the request; its id is never written.
	 */
	private final IdNameItem appliance;

	public static boolean sendCommand(SNRHost host, SNRVolume volume, IdNameItem appliance) {
		return new EchoviewProtectMsg(host, volume, appliance).sendRequest();
	}

	public EchoviewProtectMsg(SNRHost host, SNRVolume volume, IdNameItem appliance) {
		// The base class gets the host's context, so host must be non-null when the message is
		// constructed.
		super(host.getContext());
		this.host = host;
		this.volume = volume;
		this.appliance = appliance;
	}

	protected byte[] getRequestData() {
		ByteArrayOutputStream data = new ByteArrayOutputStream();
		UTFOuputStream out = new UTFOuputStream(data);
		try {
			// The leading count covers every item that follows, including the end item: CommCell,
			// host, volume, operation, appliance and end make 6. That is one more than
			// EchoviewVolumeMsg writes, because of the appliance name.
			out.writeInt(6);
			out.writeIDItem(4106, CommCellRuntimeContext.DEFAULT_DOMAIN_ID); // CommCell
			// The host goes as id and name together under 11602, while EchoviewUnmountMsg sends
			// only a client id under 2009.
			out.writeIDNameItem(11602, host.getClientID(), host.getName()); // host
			out.writeIDItem(11618, volume.getVolumeID()); // volume
			out.writeIDItem(4001, OPERATION); // operation
			out.writeNameItem(11715, appliance.getName()); // Echoview appliance
			out.writeEndItem();
		} catch (IOException e) {
			// An IOException is logged and the bytes written before it are still returned.
			Logger.instance().println(new Object[] { "EchoviewProtectMsg: ", e });
		}
		return data.toByteArray();
	}

	protected String getOperationName() {
		return SnrconfigStringBank.Protect.getI18n();
	}

	protected String getVolumeName() {
		return volume.getDisplayText2();
	}

	protected void showInfoMsg() {
		// Both placeholders are filled, with the operation name first and the volume display text
		// second; showSuccessMsg uses the "completed" text with the same two arguments.
		Utilities.showInfoMessage(MessageFormat.format(SnrconfigStringBank.Echoview_request_10012_sent_for_volume_10112.getI18n(), getOperationName(), getVolumeName()));
	}

	protected void showSuccessMsg() {
		Utilities.showInfoMessage(MessageFormat.format(SnrconfigStringBank.Echoview_operation_10012_completed_for_volume_10112.getI18n(), getOperationName(), getVolumeName()));
	}
}
