package telnerex.msgs.App;

/**
 * Message class UserCapability of the App subsystem.
 */
public class UserCapability {

	private User user;

	public User getUser() {
		return user;
	}

	public User getUser(boolean create) {
		if (user == null && create) {
			user = new User();
		}
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}
}
