package telnerex.commserve;

import java.util.ArrayList;
import java.util.List;

/**
 * CommServe stand-in (not the real CommServe): one client computer of its CommCell.
 */
public class ClientData {

	private int id;

	private String name;

	private String hostName;

	private String description;

	/** The app type ids of the agents installed on the client. */
	private List<Integer> agents = new ArrayList<Integer>();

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

	public List<Integer> getAgents() {
		return agents;
	}
}
