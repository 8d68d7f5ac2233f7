package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class Get3DFSShareResp of the App subsystem.
 */
public class Get3DFSShareResp {

	private ErrorResp errorResp;
	private List<Object> tdfsShares = new ArrayList<Object>();

	public ErrorResp getErrorResp() {
		return errorResp;
	}

	public ErrorResp getErrorResp(boolean create) {
		if (errorResp == null && create) {
			errorResp = new ErrorResp();
		}
		return errorResp;
	}

	public void setErrorResp(ErrorResp errorResp) {
		this.errorResp = errorResp;
	}

	public List<Object> getTdfsShares() {
		return tdfsShares;
	}
}
