package telnerex.msgs.EVGui;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GetApplicationListResp of the EVGui subsystem.
 */
public class GetApplicationListResp {
	/**
	 * No setter: callers fill the returned live list, which is never null.
	 */
	private List<Applications> applications = new ArrayList<Applications>();

	public List<Applications> getApplications() {
		return applications;
	}
}
