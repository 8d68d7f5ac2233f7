/*
 * Response listing backup set property records beside per-entity errors. Both lists start empty
 * and are filled in place.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GetBackupsetPropertiesResponse of the App subsystem.
 */
public class GetBackupsetPropertiesResponse {

	private List<BackupSetInfo> backupsetProperties = new ArrayList<BackupSetInfo>();
	/**
	 * Errors are kept apart from the property list, so one response can carry results and errors
	 * together.
	 */
	private List<GenericEntityResponse> errors = new ArrayList<GenericEntityResponse>();

	public List<BackupSetInfo> getBackupsetProperties() {
		return backupsetProperties;
	}

	public List<GenericEntityResponse> getErrors() {
		return errors;
	}
}
