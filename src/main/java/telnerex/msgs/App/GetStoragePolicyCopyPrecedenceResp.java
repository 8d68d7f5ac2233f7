/*
 * Response with a GenericResp error and a StoragePolicyCopyPrecedence list. The error is built on
 * the first no-argument getError call; the list starts empty and is filled through getCopyInfo.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GetStoragePolicyCopyPrecedenceResp of the App subsystem.
 */
public class GetStoragePolicyCopyPrecedenceResp {

	private GenericResp error;
	private List<StoragePolicyCopyPrecedence> copyInfo = new ArrayList<StoragePolicyCopyPrecedence>();

	public GenericResp getError() {
		return getError(true);
	}

	/**
	 * Pass false to read the error without creating one.
	 */
	public GenericResp getError(boolean create) {
		if (error == null && create) {
			error = new GenericResp();
		}
		return error;
	}

	public void setError(GenericResp error) {
		this.error = error;
	}

	public List<StoragePolicyCopyPrecedence> getCopyInfo() {
		return copyInfo;
	}
}
