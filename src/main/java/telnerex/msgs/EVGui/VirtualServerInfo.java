package telnerex.msgs.EVGui;

/**
 * Message class VirtualServerInfo of the EVGui subsystem.
 */
public class VirtualServerInfo {
	private Boolean createClientsForAllVms;
	private AmazonInstanceInfo amazonInstanceInfo;

	public boolean getCreateClientsForAllVms() {
		return createClientsForAllVms != null ? createClientsForAllVms : false;
	}

	public void setCreateClientsForAllVms(Boolean createClientsForAllVms) {
		this.createClientsForAllVms = createClientsForAllVms;
	}

	public AmazonInstanceInfo getAmazonInstanceInfo() {
		return getAmazonInstanceInfo(true);
	}

	public AmazonInstanceInfo getAmazonInstanceInfo(boolean create) {
		if (create && amazonInstanceInfo == null) {
			amazonInstanceInfo = new AmazonInstanceInfo();
		}
		return amazonInstanceInfo;
	}

	public void setAmazonInstanceInfo(AmazonInstanceInfo amazonInstanceInfo) {
		this.amazonInstanceInfo = amazonInstanceInfo;
	}
}
