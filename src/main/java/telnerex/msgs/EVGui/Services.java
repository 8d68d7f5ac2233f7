package telnerex.msgs.EVGui;

/**
 * Message class Services of the EVGui subsystem.
 */
public class Services {
	private Boolean allServices;

	/**
	 * Reads false when never set, the same as an explicit false.
	 */
	public boolean getAllServices() {
		return allServices != null ? allServices : false;
	}

	public void setAllServices(boolean allServices) {
		this.allServices = allServices;
	}
}
