package telnerex.msgs.App;

import telnerex.msgs.Common.OperationType;

/**
 * Message class SCOMDetailsReq of the App subsystem.
 */
public class SCOMDetailsReq {

	private OperationType operation;
	private SCOMSetupDetails setupDetails;

	public OperationType getOperation() {
		return operation;
	}

	public void setOperation(OperationType operation) {
		this.operation = operation;
	}

	public SCOMSetupDetails getSetupDetails() {
		return setupDetails;
	}

	public SCOMSetupDetails getSetupDetails(boolean create) {
		if (setupDetails == null && create) {
			setupDetails = new SCOMSetupDetails();
		}
		return setupDetails;
	}

	public void setSetupDetails(SCOMSetupDetails setupDetails) {
		this.setupDetails = setupDetails;
	}
}
