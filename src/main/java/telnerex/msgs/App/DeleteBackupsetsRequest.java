/*
 * Request marked Id 14 that carries one Associations object. getAssociation() creates and stores
 * an empty one when none is set, and getAssociation(false) returns null in that case.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class DeleteBackupsetsRequest of the App subsystem.
 */
@Id(14)
@TagId(1)
public class DeleteBackupsetsRequest {

	private Associations association;

	public Associations getAssociation() {
		return getAssociation(true);
	}

	public Associations getAssociation(boolean create) {
		if (association == null && create) {
			association = new Associations();
		}
		return association;
	}

	public void setAssociation(Associations association) {
		this.association = association;
	}
}
