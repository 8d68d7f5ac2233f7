/*
 * A list of NameValueMap entries that starts empty; getNameValues returns the live list and
 * setNameValues replaces it.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class NameValueMaps of the App subsystem.
 */
public class NameValueMaps {

	private List<NameValueMap> nameValues = new ArrayList<NameValueMap>();

	public List<NameValueMap> getNameValues() {
		return nameValues;
	}

	public void setNameValues(List<NameValueMap> nameValues) {
		this.nameValues = nameValues;
	}
}
