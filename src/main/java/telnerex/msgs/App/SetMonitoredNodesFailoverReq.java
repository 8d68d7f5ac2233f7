package telnerex.msgs.App;

/**
 * Message class SetMonitoredNodesFailoverReq of the App subsystem.
 */
public class SetMonitoredNodesFailoverReq {

	private CSFailoverConfigInfo csFailoverConfigInfo;

	public CSFailoverConfigInfo getCsFailoverConfigInfo() {
		return csFailoverConfigInfo;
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
