package telnerex.msgs.App;

/**
 * Message class GetSecurityAssociationRequest of the App subsystem.
 */
public class GetSecurityAssociationRequest {

	private Associations entityAssociated;
	private int getAssociationTypeFilter;

	public Associations getEntityAssociated() {
		return entityAssociated;
	}

	public Associations getEntityAssociated(boolean create) {
		if (entityAssociated == null && create) {
			entityAssociated = new Associations();
		}
		return entityAssociated;
	}

	public void setEntityAssociated(Associations entityAssociated) {
		this.entityAssociated = entityAssociated;
	}

	public int getGetAssociationTypeFilter() {
		return getAssociationTypeFilter;
	}

	public void setGetAssociationTypeFilter(int getAssociationTypeFilter) {
		this.getAssociationTypeFilter = getAssociationTypeFilter;
	}
}
