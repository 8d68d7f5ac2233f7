package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum PriorityPrecedenceForJobs of the App subsystem.
 */
public enum PriorityPrecedenceForJobs implements CVEnum {
	/**
	 * Client is 0 and AgentType is 1; getEnumValue returns these.
	 */
	Client(0),
	AgentType(1);

	private final int value;

	PriorityPrecedenceForJobs(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}
