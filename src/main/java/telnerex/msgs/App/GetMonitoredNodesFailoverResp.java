/*
 * Response holding a CSFailoverConfigInfo and a GenericResp, each created lazily by its
 * no-argument getter. Passing false to the one-argument getters returns the stored value, which is
 * null if it was never set.
 */
package telnerex.msgs.App;

/**
 * Message class GetMonitoredNodesFailoverResp of the App subsystem.
 */
public class GetMonitoredNodesFailoverResp {

	private CSFailoverConfigInfo csFailoverConfigInfo;
	private GenericResp genericResp;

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

	public GenericResp getGenericResp() {
		return getGenericResp(true);
	}

	public GenericResp getGenericResp(boolean create) {
		if (genericResp == null && create) {
			genericResp = new GenericResp();
		}
		return genericResp;
	}

	/**
	 * Setting null clears the field, and the next no-argument getGenericResp call then builds a
	 * new empty GenericResp.
	 */
	public void setGenericResp(GenericResp genericResp) {
		this.genericResp = genericResp;
	}
}
