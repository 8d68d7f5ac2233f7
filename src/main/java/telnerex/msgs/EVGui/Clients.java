/*
 * Holds a client id and name; getClientId returns 0 for an unset id, and getName returns null when
 * no name was set.
 */
package telnerex.msgs.EVGui;

/**
 * Message class Clients of the EVGui subsystem.
 */
public class Clients {
	private Integer clientId;
	private String name;

	public int getClientId() {
		return clientId != null ? clientId : 0;
	}

	public void setClientId(int clientId) {
		this.clientId = clientId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
