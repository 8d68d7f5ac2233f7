package telnerex.msgs.TMMsg;

/**
 * Message class ReportSavedTo of the TMMsg subsystem.
 */
public class ReportSavedTo {
	/**
	 * The array is stored and returned as is, so changes made to it show through.
	 */
	private byte[] password;

	public byte[] getPassword() {
		return password;
	}

	public void setPassword(byte[] password) {
		this.password = password;
	}
}
