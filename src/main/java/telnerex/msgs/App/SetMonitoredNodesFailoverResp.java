/*
 * Returns a refreshClientGroupNode flag, false unless set, and an error response object that is
 * created empty on the first no-argument read.
 */
package telnerex.msgs.App;

/**
 * Message class SetMonitoredNodesFailoverResp of the App subsystem.
 */
public class SetMonitoredNodesFailoverResp {

	private boolean refreshClientGroupNode;
	private GenericResp errorResp;

	public boolean getRefreshClientGroupNode() {
		return refreshClientGroupNode;
	}

	public void setRefreshClientGroupNode(boolean refreshClientGroupNode) {
		this.refreshClientGroupNode = refreshClientGroupNode;
	}

	public GenericResp getErrorResp() {
		return getErrorResp(true);
	}

	/**
	 * Passing false returns null when no error response is held, without creating one.
	 */
	public GenericResp getErrorResp(boolean create) {
		if (errorResp == null && create) {
			errorResp = new GenericResp();
		}
		return errorResp;
	}

	public void setErrorResp(GenericResp errorResp) {
		this.errorResp = errorResp;
	}
}
