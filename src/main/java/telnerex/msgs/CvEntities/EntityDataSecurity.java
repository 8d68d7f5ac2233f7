package telnerex.msgs.CvEntities;

/**
 * Message class EntityDataSecurity of the CvEntities subsystem.
 */
public class EntityDataSecurity {
	/**
	 * Stored and returned by reference, so changes a caller makes to the array show here.
	 */
	private byte[] password;

	public byte[] getPassword() {
		return password;
	}

	public void setPassword(byte[] password) {
		this.password = password;
	}
}
