package telnerex.msgs.TMMsg;

/**
 * Message class TaskOptions of the TMMsg subsystem.
 */
public class TaskOptions {
	private AdminOpts adminOpts;

	public AdminOpts getAdminOpts() {
		return getAdminOpts(true);
	}

	public AdminOpts getAdminOpts(boolean create) {
		if (create && adminOpts == null) {
			adminOpts = new AdminOpts();
		}
		return adminOpts;
	}

	public void setAdminOpts(AdminOpts adminOpts) {
		this.adminOpts = adminOpts;
	}
}
