package telnerex.ida.filerepl;

/**
 * The state and sub-state of a replication attempt, as the server sends them.
 */
public class StateSubState {

	public int state;
	public int substate;

	@Override
	public String toString() {
		// Fields 3 and 1 print as "3/1".
		return state + "/" + substate;
	}
}
