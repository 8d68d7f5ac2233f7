package telnerex.msgs.App;

/**
 * Message class GetMonitoredNodesFailoverResp of the App subsystem.
 */
public class GetMonitoredNodesFailoverResp {

	private CsFailoverConfigInfo csFailoverConfigInfo;
	private boolean genericResp;

	public CsFailoverConfigInfo getCsFailoverConfigInfo() {
		return csFailoverConfigInfo;
	}

	public CsFailoverConfigInfo getCsFailoverConfigInfo(boolean create) {
		if (csFailoverConfigInfo == null && create) {
			csFailoverConfigInfo = new CsFailoverConfigInfo();
		}
		return csFailoverConfigInfo;
	}

	public void setCsFailoverConfigInfo(CsFailoverConfigInfo csFailoverConfigInfo) {
		this.csFailoverConfigInfo = csFailoverConfigInfo;
	}

	public boolean getGenericResp() {
		return genericResp;
	}

	public void setGenericResp(boolean genericResp) {
		this.genericResp = genericResp;
	}
}
