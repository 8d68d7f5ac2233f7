package telnerex.msgs.DM2ContentIndexing;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GetUserAndGroupListForSharingResp of the DM2ContentIndexing subsystem.
 */
public class GetUserAndGroupListForSharingResp {
	/**
	 * Never null and has no setter; callers fill the returned list.
	 */
	private List<Capability> capabilities = new ArrayList<Capability>();

	public List<Capability> getCapabilities() {
		return capabilities;
	}
}
