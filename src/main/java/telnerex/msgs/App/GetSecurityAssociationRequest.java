/*
 * Request pairing a lazily created Associations object with an int filter that is 0 when never
 * set.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class GetSecurityAssociationRequest of the App subsystem.
 */
@Id(56)
@TagId(1)
public class GetSecurityAssociationRequest {

	private Associations entityAssociated;
	/**
	 * A plain int, so unset and 0 cannot be told apart. Its accessors carry the doubled get prefix
	 * because the field name already starts with get.
	 */
	private int getAssociationTypeFilter;

	public Associations getEntityAssociated() {
		return getEntityAssociated(true);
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
