/*
 * Wraps one failover configuration object that getCsFailoverConfigInfo() creates empty when null
 * and stores. The false overload returns null instead, which lets callers check whether one was
 * set.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class SetMonitoredNodesFailoverReq of the App subsystem.
 */
@Id(84)
@TagId(1)
public class SetMonitoredNodesFailoverReq {

	private CSFailoverConfigInfo csFailoverConfigInfo;

	public CSFailoverConfigInfo getCsFailoverConfigInfo() {
		return getCsFailoverConfigInfo(true);
	}

	public CSFailoverConfigInfo getCsFailoverConfigInfo(boolean create) {
		if (csFailoverConfigInfo == null && create) {
			csFailoverConfigInfo = new CSFailoverConfigInfo();
		}
		return csFailoverConfigInfo;
	}

	public void setCsFailoverConfigInfo(CSFailoverConfigInfo csFailoverConfigInfo) {
		this.csFailoverConfigInfo = csFailoverConfigInfo;
	}
}
