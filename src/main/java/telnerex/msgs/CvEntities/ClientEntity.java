package telnerex.msgs.CvEntities;

import telnerex.cte.common.xml.XMLDecoder;
import telnerex.cte.common.xml.XMLEncoder;

/**
 * Message class ClientEntity of the CvEntities subsystem.
 */
public class ClientEntity extends GenericEntity {
	/** Marker for the panels that bind to this message's fields. */
	public interface Fields {
	}

	private String clientGUID;

	public ClientEntity() {
	}

	/**
	 * A deep copy of other, made through its XML form.
	 */
	public ClientEntity(ClientEntity other) {
		// The fields are still null when decoding starts, so anything the encoded form does not
		// carry stays null here.
		XMLDecoder.decode(XMLEncoder.encode(other), this);
	}

	public String getClientGUID() {
		return clientGUID;
	}

	public void setClientGUID(String clientGUID) {
		this.clientGUID = clientGUID;
	}

	/** Two client entities are equal when they name the same client. */
	@Override
	public boolean equals(Object obj) {
		// Only the client id counts, so entities with different names or GUIDs but the same id are
		// equal, and an unset id matches 0.
		return obj instanceof ClientEntity && ((ClientEntity) obj).getClientId() == getClientId();
	}

	@Override
	public int hashCode() {
		// Built from the same id as equals, so equal entities always hash alike.
		return getClientId();
	}

	/** The client's name, as the lists of clients (a virtualization client's access nodes) show it. */
	@Override
	public String toString() {
		// Returns null when no client name has been set.
		return getClientName();
	}
}
