package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class SecurityAssociations of the App subsystem.
 */
public class SecurityAssociations {

	private List<InheritedSecurityAssociationForEntity> inheritedAssociations = new ArrayList<InheritedSecurityAssociationForEntity>();

	public List<InheritedSecurityAssociationForEntity> getInheritedAssociations() {
		return inheritedAssociations;
	}

	public void setInheritedAssociations(List<InheritedSecurityAssociationForEntity> inheritedAssociations) {
		this.inheritedAssociations = inheritedAssociations;
	}
}
