package telnerex.net;

/**
 * A rule that enables a disabled activity (backup) of a subclient again after a delay.
 */
public class EnableSubclientActivityAfterDelay {

	/**
	 * All fields are public and default to 0 until assigned.
	 */
	public int cvOpType;

	public int enableAfterDelay;

	public int timeZone;

	public int enableTime;
}
