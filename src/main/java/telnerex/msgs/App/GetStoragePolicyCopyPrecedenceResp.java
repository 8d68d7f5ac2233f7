package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GetStoragePolicyCopyPrecedenceResp of the App subsystem.
 */
public class GetStoragePolicyCopyPrecedenceResp {

	private boolean error;
	private List<StoragePolicyCopyPrecedence> copyInfo = new ArrayList<StoragePolicyCopyPrecedence>();

	public boolean getError() {
		return error;
	}

	public void setError(boolean error) {
		this.error = error;
	}

	public List<StoragePolicyCopyPrecedence> getCopyInfo() {
		return copyInfo;
	}
}
