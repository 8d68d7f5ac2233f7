package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GetClientsForIPAddressRequest of the App subsystem.
 */
public class GetClientsForIPAddressRequest {

	private List<String> ipAddress = new ArrayList<String>();

	public List<String> getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(List<String> ipAddress) {
		this.ipAddress = ipAddress;
	}
}
