package telnerex.msgs.App;

/**
 * Message class SetMonitoredNodesFailoverResp of the App subsystem.
 */
public class SetMonitoredNodesFailoverResp {

	private Object refreshClientGroupNode;
	private GenericResp errorResp;

	public Object getRefreshClientGroupNode() {
		return refreshClientGroupNode;
	}

	public void setRefreshClientGroupNode(Object refreshClientGroupNode) {
		this.refreshClientGroupNode = refreshClientGroupNode;
	}

	public GenericResp getErrorResp() {
		return errorResp;
	}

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
