package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class CsFailoverDatabases of the App subsystem.
 */
public class CsFailoverDatabases {

	private List<String> selectedDatabases = new ArrayList<String>();
	private List<?> supportedDatabases = new ArrayList<Object>();

	public List<String> getSelectedDatabases() {
		return selectedDatabases;
	}

	public void setSelectedDatabases(List<String> selectedDatabases) {
		this.selectedDatabases = selectedDatabases;
	}

	public List<?> getSupportedDatabases() {
		return supportedDatabases;
	}

	public void setSupportedDatabases(List<?> supportedDatabases) {
		this.supportedDatabases = supportedDatabases;
	}
}
