package telnerex.snrconfig.net;

import telnerex.components.Utilities;
import telnerex.cte.util.Logger;
import telnerex.net.UTFOuputStream;
import telnerex.snrconfig.SNRHost;
import telnerex.snrconfig.SNRVolume;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.sys.CommCellRuntimeContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.MessageFormat;

/**
 * Ends the Echoview protection of a volume.
 */
public class EchoviewTerminateMsg extends EchoviewActionMsg {
	/** Operation id of the request (as the Echoview responses number them). */
	public static final int OPERATION = 110;

	private final SNRHost host;
	private final SNRVolume volume;

	public static boolean sendCommand(SNRHost host, SNRVolume volume) {
		return new EchoviewTerminateMsg(host, volume).sendRequest();
	}

	public EchoviewTerminateMsg(SNRHost host, SNRVolume volume) {
		super(host.getContext());
		this.host = host;
		this.volume = volume;
	}

	protected byte[] getRequestData() {
		ByteArrayOutputStream data = new ByteArrayOutputStream();
		UTFOuputStream out = new UTFOuputStream(data);
		try {
			out.writeInt(5);
			out.writeIDItem(4106, CommCellRuntimeContext.DEFAULT_DOMAIN_ID); // CommCell
			out.writeIDNameItem(11602, host.getClientID(), host.getName()); // host
			out.writeIDItem(11618, volume.getVolumeID()); // volume
			out.writeIDItem(4001, OPERATION); // operation
			out.writeEndItem();
		} catch (IOException e) {
			Logger.instance().println(new Object[] { "EchoviewTerminateMsg: ", e });
		}
		return data.toByteArray();
	}

	protected String getOperationName() {
		return SnrconfigStringBank.Terminate.getI18n();
	}

	protected String getVolumeName() {
		return volume.getDisplayText2();
	}

	protected void showInfoMsg() {
	}

	protected void showSuccessMsg() {
		Utilities.showInfoMessage(MessageFormat.format(SnrconfigStringBank.Echoview_operation_10012_completed_for_volume_10112.getI18n(), getOperationName(), getVolumeName()));
	}
}
