package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class SubclientList of the App subsystem.
 */
public class SubclientList {

	private List<Object> subclientInfo = new ArrayList<Object>();

	public List<Object> getSubclientInfo() {
		return subclientInfo;
	}
}
