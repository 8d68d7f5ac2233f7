/*
 * Keeps two string lists, both of which start empty. Only the supported list has a create
 * overload: if it was set to null, getSupportedDatabases() puts a new empty list back.
 * getSelectedDatabases() returns whatever was last set, null included.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class CsFailoverDatabases of the App subsystem.
 */
public class CsFailoverDatabases {

	private List<String> selectedDatabases = new ArrayList<String>();
	private List<String> supportedDatabases = new ArrayList<String>();

	public List<String> getSelectedDatabases() {
		return selectedDatabases;
	}

	public void setSelectedDatabases(List<String> selectedDatabases) {
		this.selectedDatabases = selectedDatabases;
	}

	public List<String> getSupportedDatabases() {
		return getSupportedDatabases(true);
	}

	public List<String> getSupportedDatabases(boolean create) {
		if (supportedDatabases == null && create) {
			supportedDatabases = new ArrayList<String>();
		}
		return supportedDatabases;
	}

	public void setSupportedDatabases(List<String> supportedDatabases) {
		this.supportedDatabases = supportedDatabases;
	}
}
