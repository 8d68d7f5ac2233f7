/*
 * Pairs a source entity with a new owner entity. Unlike most classes here, both getters return the
 * stored field directly and may return null.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.CvEntities.GenericEntity;

/** Message data class of the App subsystem. */
@Id(71)
@TagId(1)
public class OwnershipTransfer {
	private GenericEntity fromEntity;
	private GenericEntity newOwner;

	public GenericEntity getFromEntity() {
		return fromEntity;
	}

	public void setFromEntity(GenericEntity fromEntity) {
		this.fromEntity = fromEntity;
	}

	public GenericEntity getNewOwner() {
		return newOwner;
	}

	public void setNewOwner(GenericEntity newOwner) {
		this.newOwner = newOwner;
	}
}
