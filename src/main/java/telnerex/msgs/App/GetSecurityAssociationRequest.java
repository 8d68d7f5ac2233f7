package telnerex.msgs.App;

/**
 * Message class GetSecurityAssociationRequest of the App subsystem.
 */
public class GetSecurityAssociationRequest {

	private EntityAssociated entityAssociated;
	private int getAssociationTypeFilter;

	public EntityAssociated getEntityAssociated() {
		return entityAssociated;
	}

	public EntityAssociated getEntityAssociated(boolean create) {
		if (entityAssociated == null && create) {
			entityAssociated = new EntityAssociated();
		}
		return entityAssociated;
	}

	public void setEntityAssociated(EntityAssociated entityAssociated) {
		this.entityAssociated = entityAssociated;
	}

	public int getGetAssociationTypeFilter() {
		return getAssociationTypeFilter;
	}

	public void setGetAssociationTypeFilter(int getAssociationTypeFilter) {
		this.getAssociationTypeFilter = getAssociationTypeFilter;
	}
}
