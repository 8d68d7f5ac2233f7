/*
 * Result for a single entity: error and warning codes with their texts, plus the entity they
 * concern. Codes are primitives that read 0 until set, while the entity is created on demand.
 */
package telnerex.msgs.App;

import telnerex.msgs.CvEntities.GenericEntity;

/**
 * Message class GenericEntityResponse of the App subsystem.
 */
public class GenericEntityResponse {

	private int errorCode;
	private String errorString;
	private GenericEntity entity;
	private int warningCode;
	private String warningMessage;

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorString() {
		return errorString;
	}

	public void setErrorString(String errorString) {
		this.errorString = errorString;
	}

	public GenericEntity getEntity() {
		// Never returns null: an unset entity becomes a new empty GenericEntity stored here, so a
		// response read this way always carries one.
		return getEntity(true);
	}

	public GenericEntity getEntity(boolean create) {
		if (entity == null && create) {
			entity = new GenericEntity();
		}
		return entity;
	}

	public void setEntity(GenericEntity entity) {
		this.entity = entity;
	}

	public int getWarningCode() {
		return warningCode;
	}

	public void setWarningCode(int warningCode) {
		this.warningCode = warningCode;
	}

	public String getWarningMessage() {
		return warningMessage;
	}

	public void setWarningMessage(String warningMessage) {
		this.warningMessage = warningMessage;
	}
}
