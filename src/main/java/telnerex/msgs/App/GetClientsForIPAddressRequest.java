/*
 * Request carrying the address strings to look up.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import java.util.ArrayList;
import java.util.List;

/**
 * Message class GetClientsForIPAddressRequest of the App subsystem.
 */
@Id(37)
@TagId(1)
public class GetClientsForIPAddressRequest {

	/**
	 * Plain strings. Nothing in this class checks their format or removes duplicates.
	 */
	private List<String> ipAddress = new ArrayList<String>();

	public List<String> getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(List<String> ipAddress) {
		this.ipAddress = ipAddress;
	}
}
