/*
 * Holds two boolean flags for a column, includeInAlertOutput and isAlertRecipient, both false
 * until set; the class enforces no relation between them.
 */
package telnerex.msgs.App;

/**
 * Message class ColumnAdditionalDetails of the App subsystem.
 */
public class ColumnAdditionalDetails {

	private boolean includeInAlertOutput;
	private boolean isAlertRecipient;

	public boolean getIncludeInAlertOutput() {
		return includeInAlertOutput;
	}

	public void setIncludeInAlertOutput(boolean includeInAlertOutput) {
		this.includeInAlertOutput = includeInAlertOutput;
	}

	public boolean getIsAlertRecipient() {
		return isAlertRecipient;
	}

	public void setIsAlertRecipient(boolean isAlertRecipient) {
		this.isAlertRecipient = isAlertRecipient;
	}
}
