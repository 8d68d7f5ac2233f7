package telnerex.bizdata;

import telnerex.net.IdNameItem;

import java.util.List;

/**
 * A client computer group: its clients and the firewall topologies it takes part in.
 */
public interface IClientGroup extends ICVSecuredObject {

	public IdNameItem[] getClients();

	public List<String> getFWTopologyParent();
}
