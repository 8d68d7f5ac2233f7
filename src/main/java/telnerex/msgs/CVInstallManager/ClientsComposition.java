/*
 * Groups a client's ClientInfo with its Components, both created empty on first read through the
 * no-argument getters, and offers a copy constructor.
 */
package telnerex.msgs.CVInstallManager;

import telnerex.cte.common.xml.XMLDecoder;
import telnerex.cte.common.xml.XMLEncoder;
import telnerex.msgs.App.ClientInfo;

/**
 * Message class ClientsComposition of the CVInstallManager subsystem.
 */
public class ClientsComposition {
	private ClientInfo clientInfo;
	private Components components;

	public ClientsComposition() {
	}

	/**
	 * A deep copy of other, made through its XML form.
	 */
	public ClientsComposition(ClientsComposition other) {
		// Encodes other to XML and decodes that text into this fresh object, so the copy holds new
		// nested objects and carries only the state the XML form carries.
		XMLDecoder.decode(XMLEncoder.encode(other), this);
	}

	public ClientInfo getClientInfo() {
		return getClientInfo(true);
	}

	public ClientInfo getClientInfo(boolean create) {
		if (create && clientInfo == null) {
			clientInfo = new ClientInfo();
		}
		return clientInfo;
	}

	public void setClientInfo(ClientInfo clientInfo) {
		this.clientInfo = clientInfo;
	}

	public Components getComponents() {
		return getComponents(true);
	}

	public Components getComponents(boolean create) {
		if (create && components == null) {
			components = new Components();
		}
		return components;
	}

	public void setComponents(Components components) {
		this.components = components;
	}
}
