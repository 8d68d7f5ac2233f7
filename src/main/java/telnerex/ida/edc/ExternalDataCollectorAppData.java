package telnerex.ida.edc;

import telnerex.ida.common.DbApplicationData;
import telnerex.net.SelfAppIdItem;

/**
 * The external data collector agent of a client as the client tree builds it.
 */
public class ExternalDataCollectorAppData extends DbApplicationData {

	/**
	 * Only the app id and the OS flag are set here.
	 */
	public ExternalDataCollectorAppData(SelfAppIdItem appId, boolean unixOS) {
		setAppId(appId);
		setIsUnixOS(unixOS);
	}
}
