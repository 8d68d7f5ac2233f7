/*
 * Holds a virtual server instance's vendor, its associated member servers, a flag for creating
 * clients for all VMs, an optional AmazonInstanceInfo and a default media agent. The vendor and
 * media agent stay null until set.
 */
package telnerex.msgs.EVGui;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.Common.VSVendor;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.CvEntities.MediaAgentEntity;

/**
 * Message class VirtaulServerInstanceInfo of the EVGui subsystem.
 */
public class VirtaulServerInstanceInfo {
	private VSVendor vendor;
	/**
	 * No setter exists, so callers fill this list in place through its getter.
	 */
	private List<ClientEntity> associatedMemberServer = new ArrayList<ClientEntity>();
	/**
	 * A boxed Boolean keeps "never set" apart from false internally; the getter still reports an
	 * unset flag as false.
	 */
	private Boolean createClientsForAllVms;
	private AmazonInstanceInfo amazonInstanceInfo;
	private MediaAgentEntity defaultFBRUnixMediaAgent;

	public VSVendor getVendor() {
		return vendor;
	}

	public void setVendor(VSVendor vendor) {
		this.vendor = vendor;
	}

	public List<ClientEntity> getAssociatedMemberServer() {
		return associatedMemberServer;
	}

	public boolean getCreateClientsForAllVms() {
		return createClientsForAllVms != null ? createClientsForAllVms : false;
	}

	/**
	 * Autoboxing stores a non-null value here, so once set the flag cannot return to the unset
	 * state.
	 */
	public void setCreateClientsForAllVms(boolean createClientsForAllVms) {
		this.createClientsForAllVms = createClientsForAllVms;
	}

	public AmazonInstanceInfo getAmazonInstanceInfo() {
		return getAmazonInstanceInfo(true);
	}

	/**
	 * On the first call with create=true an empty AmazonInstanceInfo is built and kept; with false
	 * the method only reads.
	 */
	public AmazonInstanceInfo getAmazonInstanceInfo(boolean create) {
		if (create && amazonInstanceInfo == null) {
			amazonInstanceInfo = new AmazonInstanceInfo();
		}
		return amazonInstanceInfo;
	}

	public void setAmazonInstanceInfo(AmazonInstanceInfo amazonInstanceInfo) {
		this.amazonInstanceInfo = amazonInstanceInfo;
	}

	public MediaAgentEntity getDefaultFBRUnixMediaAgent() {
		return defaultFBRUnixMediaAgent;
	}

	public void setDefaultFBRUnixMediaAgent(MediaAgentEntity defaultFBRUnixMediaAgent) {
		this.defaultFBRUnixMediaAgent = defaultFBRUnixMediaAgent;
	}
}
