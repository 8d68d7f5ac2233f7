/*
 * Pairs an integer flags value with an IdName service, the service created lazily.
 */
package telnerex.msgs.EVGui;

/**
 * Message class CloudServices of the EVGui subsystem.
 */
public class CloudServices {
	private Integer flags;
	private IdName service;

	public int getFlags() {
		return flags != null ? flags : 0;
	}

	public void setFlags(int flags) {
		this.flags = flags;
	}

	public IdName getService() {
		return getService(true);
	}

	/**
	 * false returns null when no service is set; true creates and keeps an empty IdName.
	 */
	public IdName getService(boolean create) {
		if (create && service == null) {
			service = new IdName();
		}
		return service;
	}

	public void setService(IdName service) {
		this.service = service;
	}
}
