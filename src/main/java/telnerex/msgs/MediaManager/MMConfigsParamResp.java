/*
 * Reply pairing an error record with the list of fetched settings. getError() creates an empty
 * Error when none is set, whereas getError(false) returns null. The list has no setter and is
 * filled in place.
 */
package telnerex.msgs.MediaManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class MMConfigsParamResp of the MediaManager subsystem.
 */
public class MMConfigsParamResp {
	private Error error;
	private List<MMConfigsParam> paramRespList = new ArrayList<MMConfigsParam>();

	public Error getError() {
		return getError(true);
	}

	public Error getError(boolean create) {
		if (create && error == null) {
			error = new Error();
		}
		return error;
	}

	public void setError(Error error) {
		this.error = error;
	}

	public List<MMConfigsParam> getParamRespList() {
		return paramRespList;
	}
}
