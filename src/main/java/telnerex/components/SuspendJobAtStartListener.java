package telnerex.components;

/**
 * Keeps whether the job it submits starts suspended.
 */
public interface SuspendJobAtStartListener {
	/**
	 * SuspendJobAtStartAction calls this only when the user confirms with OK.
	 */
	void setStartJobInSuspendedState(boolean suspended);

	boolean startJobInSuspendedState();
}
