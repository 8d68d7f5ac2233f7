package telnerex.msgs.App;

/**
 * Message class CommcellParams of the App subsystem.
 */
public class CommcellParams {

	/**
	 * Zero until set, so an unset number cannot be told apart from a set zero.
	 */
	private long commcellNumber;

	public long getCommcellNumber() {
		return commcellNumber;
	}

	public void setCommcellNumber(long commcellNumber) {
		this.commcellNumber = commcellNumber;
	}
}
