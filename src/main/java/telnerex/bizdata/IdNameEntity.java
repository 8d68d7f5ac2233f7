package telnerex.bizdata;

import telnerex.clientgroup.ClientgroupStringBank;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.net.IdNameItem;

/**
 * An entity of a group selection (client, client group, component...) by id and name, with its
 * kind. The two constants head the clients and the client groups lists.
 */
public class IdNameEntity {
	/**
	 * Both header entities have id 0, so they are told apart by their type, not by their id.
	 */
	public static final IdNameEntity CLIENT_COMPUTERS = new IdNameEntity(new IdNameItem(0, ClientgroupStringBank.Client_Computers.getI18n()), EntityType.CLIENT_ENTITY);
	public static final IdNameEntity CLIENT_COMPUTER_GROUPS = new IdNameEntity(new IdNameItem(0, ClientgroupStringBank.Client_Computer_Groups.getI18n()), EntityType.CLIENT_GROUP_ENTITY);

	private final IdNameItem client;
	private final EntityType clientType;

	public IdNameEntity(IdNameItem client, EntityType clientType) {
		this.client = client;
		this.clientType = clientType;
	}

	/** The entity's id and name. */
	public IdNameItem getClient() {
		return client;
	}

	public EntityType getClientType() {
		return clientType;
	}

	/**
	 * Shown by name alone, so two entities of different types with the same name look alike.
	 */
	public String toString() {
		return client.getName();
	}
}
