package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GetBackupsetPropertiesResponse of the App subsystem.
 */
public class GetBackupsetPropertiesResponse {

	private List<Object> backupsetProperties = new ArrayList<Object>();
	private List<Object> errors = new ArrayList<Object>();

	public List<Object> getBackupsetProperties() {
		return backupsetProperties;
	}

	public List<Object> getErrors() {
		return errors;
	}
}
