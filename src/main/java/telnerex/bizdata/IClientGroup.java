package telnerex.bizdata;

import telnerex.net.IdNameItem;

import java.util.List;

/**
 * A client computer group: its clients and the firewall topologies it takes part in.
 */
public interface IClientGroup extends ICVSecuredObject, Comparable<IClientGroup> {

	public IdNameItem[] getClients();

	/**
	 * The firewall topology names of the group; setFWTopologyParent adds a name only when it is
	 * not already there.
	 */
	public List<String> getFWTopologyParent();

	/** Records that the group now takes part in the firewall topology of that name. */
	public void setFWTopologyParent(String topologyName);

	public void removeFWTopologyParent(String topologyName);
}
