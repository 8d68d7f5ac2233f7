/*
 * Provides the shared payload and notices for Echoview operations that need only a host, a volume
 * and an operation id. Subclasses pass their operation id through the constructor and supply
 * getOperationName. getRequestData writes the request. getVolumeName and getOperationName feed the
 * completion text, and nothing is shown when the request is sent.
 */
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
 * An Echoview operation on the protection of one volume of a host: the request names the
 * CommCell, the host, the volume and the operation.
 */
public abstract class EchoviewVolumeMsg extends EchoviewActionMsg {
	private final SNRHost host;
	private final SNRVolume volume;
	/**
	 * Set once by the subclass constructor and written as item 4001.
	 */
	private final int operation;

	protected EchoviewVolumeMsg(SNRHost host, SNRVolume volume, int operation) {
		// host must be non-null here, since its context is passed to the base class.
		super(host.getContext());
		this.host = host;
		this.volume = volume;
		this.operation = operation;
	}

	protected byte[] getRequestData() {
		ByteArrayOutputStream data = new ByteArrayOutputStream();
		UTFOuputStream out = new UTFOuputStream(data);
		try {
			// Five counts the four items plus the end item; unlike the protect request, no
			// appliance name is sent.
			out.writeInt(5);
			out.writeIDItem(4106, CommCellRuntimeContext.DEFAULT_DOMAIN_ID); // CommCell
			out.writeIDNameItem(11602, host.getClientID(), host.getName()); // host
			out.writeIDItem(11618, volume.getVolumeID()); // volume
			out.writeIDItem(4001, operation); // operation
			out.writeEndItem();
		} catch (IOException e) {
			// The subclass's simple name tags the log line, so this one base method still shows
			// which operation failed.
			Logger.instance().println(new Object[] { getClass().getSimpleName(), ": ", e });
		}
		return data.toByteArray();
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
