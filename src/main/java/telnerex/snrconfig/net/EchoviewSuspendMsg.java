package telnerex.snrconfig.net;

import telnerex.snrconfig.SNRHost;
import telnerex.snrconfig.SNRVolume;
import telnerex.snrconfig.SnrconfigStringBank;

/**
 * Suspends the Echoview protection of a volume.
 */
public class EchoviewSuspendMsg extends EchoviewVolumeMsg {
	/** Operation id of the request (as the Echoview responses number them). */
	public static final int OPERATION = 111;

	/**
	 * Returns sendRequest's result. Only the host and volume are needed; no appliance goes into
	 * this request.
	 */
	public static boolean sendCommand(SNRHost host, SNRVolume volume) {
		return new EchoviewSuspendMsg(host, volume).sendRequest();
	}

	public EchoviewSuspendMsg(SNRHost host, SNRVolume volume) {
		super(host, volume, OPERATION);
	}

	/**
	 * The name also fills the first argument of the completion message.
	 */
	protected String getOperationName() {
		return SnrconfigStringBank.suspend.getI18n();
	}
}
