package telnerex.msgs.CvEntities;

/**
 * Message class ClientEntity of the CvEntities subsystem.
 */
public class ClientEntity extends GenericEntity {
	/** Marker for the panels that bind to this message's fields. */
	public interface Fields {
	}

	private String clientGUID;

	public String getClientGUID() {
		return clientGUID;
	}

	public void setClientGUID(String clientGUID) {
		this.clientGUID = clientGUID;
	}
}
