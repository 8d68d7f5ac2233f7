package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GetSecurityAssociationResponse of the App subsystem.
 */
public class GetSecurityAssociationResponse {

	private List<Object> securityAssociations = new ArrayList<Object>();

	public List<Object> getSecurityAssociations() {
		return securityAssociations;
	}
}
