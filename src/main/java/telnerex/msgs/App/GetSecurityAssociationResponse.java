/*
 * Holds SecurityAssociation entries in an empty list created with the object. With no setter,
 * callers add to the list getSecurityAssociations returns.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GetSecurityAssociationResponse of the App subsystem.
 */
public class GetSecurityAssociationResponse {

	private List<SecurityAssociation> securityAssociations = new ArrayList<SecurityAssociation>();

	public List<SecurityAssociation> getSecurityAssociations() {
		return securityAssociations;
	}
}
