/*
 * Carries an operation value and a setup details object. The operation stays null until set, and
 * getSetupDetails() creates the details empty on first read.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.Common.OperationType;

/**
 * Message class SCOMDetailsReq of the App subsystem.
 */
@Id(75)
@TagId(1)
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
		return getSetupDetails(true);
	}

	/**
	 * After setSetupDetails(null), a later no-argument read replaces the null with a fresh empty
	 * object.
	 */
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
