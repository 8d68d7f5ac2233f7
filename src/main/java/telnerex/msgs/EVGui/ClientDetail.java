/*
 * Holds an id and name with an isClient flag; the flag reads false and the id 0 when unset.
 */
package telnerex.msgs.EVGui;

/**
 * Message class ClientDetail of the EVGui subsystem.
 */
public class ClientDetail {
	private Boolean isClient;
	private Integer id;
	private String name;

	/**
	 * Returns false when unset, so unset and false look alike to callers.
	 */
	public boolean getIsClient() {
		return isClient != null ? isClient : false;
	}

	public void setIsClient(boolean isClient) {
		this.isClient = isClient;
	}

	public int getId() {
		return id != null ? id : 0;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
