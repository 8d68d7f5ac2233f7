package telnerex.msgs.App;

/**
 * Message class InheritedSecurityAssociationForEntity of the App subsystem.
 */
public class InheritedSecurityAssociationForEntity {

	private boolean association;
	private Object parentEntity;

	public boolean getAssociation() {
		return association;
	}

	public void setAssociation(boolean association) {
		this.association = association;
	}

	public Object getParentEntity() {
		return parentEntity;
	}

	public void setParentEntity(Object parentEntity) {
		this.parentEntity = parentEntity;
	}
}
