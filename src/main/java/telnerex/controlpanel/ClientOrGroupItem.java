package telnerex.controlpanel;

import telnerex.bizdata.IClient;
import telnerex.bizdata.IClientGroup;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;

/**
 * A client or a client group offered in the firewall and VPN choosers: the entity, shown by its
 * name (bold for groups), equal to another item of the same kind and id.
 */
public class ClientOrGroupItem extends GenericEntity {

	public ClientOrGroupItem(GenericEntity entity) {
		set_type_(entity.get_type_());
		setClientId(entity.getClientId());
		setClientName(entity.getClientName());
		setDisplayName(entity.getDisplayName());
		setClientGroupId(entity.getClientGroupId());
		setClientGroupName(entity.getClientGroupName());
	}

	public ClientOrGroupItem(IClient client) {
		set_type_(EntityType.CLIENT_ENTITY);
		setClientId(client.getId());
		setClientName(client.getName());
		setDisplayName(client.getDisplayName());
	}

	public ClientOrGroupItem(IClientGroup group) {
		set_type_(EntityType.CLIENT_GROUP_ENTITY);
		setClientGroupId(group.getId());
		setClientGroupName(group.getName());
	}

	private boolean isGroup() {
		return get_type_() == EntityType.CLIENT_GROUP_ENTITY;
	}

	public boolean equals(Object o) {
		if (!(o instanceof ClientOrGroupItem))
			return false;
		ClientOrGroupItem other = (ClientOrGroupItem) o;
		if (isGroup() != other.isGroup())
			return false;
		// Two items are equal when they are of the same kind and have the same id; names are not
		// compared.
		return isGroup() ? getClientGroupId() == other.getClientGroupId() : getClientId() == other.getClientId();
	}

	public int hashCode() {
		// Groups hash to negative values and clients to their id, so group 5 gives -6. The extra
		// -1 keeps group 0 (-1) apart from client 0 (0).
		return isGroup() ? -getClientGroupId() - 1 : getClientId();
	}

	public String toString() {
		return isGroup() ? getClientGroupName() : getClientName();
	}
}
