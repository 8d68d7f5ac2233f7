/*
 * Carries an optional error part and a list of share strings. The list exists from construction
 * and has no setter, so callers fill it in place.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class Get3DFSShareResp of the App subsystem.
 */
public class Get3DFSShareResp {

	private GenericResp errorResp;
	private List<String> tdfsShares = new ArrayList<String>();

	public GenericResp getErrorResp() {
		return getErrorResp(true);
	}

	/**
	 * With create false, returns null while no error was set.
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

	public List<String> getTdfsShares() {
		return tdfsShares;
	}
}
