/*
 * Request carrying one DistributedClusterType, marked with Id 66 and TagId 1; the type stays null
 * until setType is called.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class IndexServerGroupReq of the App subsystem.
 */
@Id(66)
@TagId(1)
public class IndexServerGroupReq {

	private DistributedClusterType type;

	public DistributedClusterType getType() {
		return type;
	}

	public void setType(DistributedClusterType type) {
		this.type = type;
	}
}
