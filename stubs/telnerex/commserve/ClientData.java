package telnerex.commserve;

/**
 * CommServe stand-in (not the real CommServe): one client computer of its CommCell.
 */
public class ClientData {

	private int id;

	private String name;

	private String hostName;

	private String description;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getHostName() {
		return hostName;
	}

	public String getDescription() {
		return description;
	}
}
