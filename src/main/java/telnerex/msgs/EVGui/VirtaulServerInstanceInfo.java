package telnerex.msgs.EVGui;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.Common.VSVendor;
import telnerex.msgs.CvEntities.ClientEntity;

/**
 * Message class VirtaulServerInstanceInfo of the EVGui subsystem.
 */
public class VirtaulServerInstanceInfo {
	private VSVendor vendor;
	private List<ClientEntity> associatedMemberServer = new ArrayList<ClientEntity>();

	public VSVendor getVendor() {
		return vendor;
	}

	public void setVendor(VSVendor vendor) {
		this.vendor = vendor;
	}

	public List<ClientEntity> getAssociatedMemberServer() {
		return associatedMemberServer;
	}
}
