/*
 * Response holding an Error plus two lists, one of integer message ids and one of strings. The
 * lists are created with the object and returned live by their getters.
 */
package telnerex.msgs.EVGui;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GetMsgIDsForEventResp of the EVGui subsystem.
 */
public class GetMsgIDsForEventResp {
	private Error error;
	private List<Integer> messageIDs = new ArrayList<Integer>();
	private List<String> formatStrings = new ArrayList<String>();

	public Error getError() {
		return getError(true);
	}

	/**
	 * These are the same checks as in the other lazy getters, in reverse order. With create true a
	 * new Error is stored, and its code reads 0.
	 */
	public Error getError(boolean create) {
		if (error == null && create) {
			error = new Error();
		}
		return error;
	}

	public void setError(Error error) {
		this.error = error;
	}

	public List<Integer> getMessageIDs() {
		return messageIDs;
	}

	public List<String> getFormatStrings() {
		return formatStrings;
	}
}
