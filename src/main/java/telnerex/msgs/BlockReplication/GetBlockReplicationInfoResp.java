package telnerex.msgs.BlockReplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GetBlockReplicationInfoResp of the BlockReplication subsystem.
 */
public class GetBlockReplicationInfoResp {
	/**
	 * There is no setter: the list is filled in place. It starts empty and is never null.
	 */
	private List<SiteInfo> siteInfo = new ArrayList<SiteInfo>();

	public List<SiteInfo> getSiteInfo() {
		return siteInfo;
	}
}
