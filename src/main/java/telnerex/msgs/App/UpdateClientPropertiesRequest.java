package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class UpdateClientPropertiesRequest of the App subsystem: the properties of the client
 * named in the association, as the client properties dialogs save them.
 */
@Id(118)
@TagId(1)
public class UpdateClientPropertiesRequest {

	private ClientInfo clientProperties;
	private Associations association;

	public ClientInfo getClientProperties() {
		return getClientProperties(true);
	}

	/**
	 * Passing false leaves the field alone and can return null; the no-argument form stores a new
	 * empty ClientInfo on first use.
	 */
	public ClientInfo getClientProperties(boolean create) {
		if (clientProperties == null && create) {
			clientProperties = new ClientInfo();
		}
		return clientProperties;
	}

	public void setClientProperties(ClientInfo clientProperties) {
		this.clientProperties = clientProperties;
	}

	public Associations getAssociation() {
		return getAssociation(true);
	}

	/**
	 * Same rule as getClientProperties(boolean): false never creates.
	 */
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
