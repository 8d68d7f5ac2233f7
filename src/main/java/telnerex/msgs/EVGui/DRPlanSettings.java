/*
 * Holds four integer settings: two thread counts and two timeouts. Each is boxed so it can stay
 * null until set, and each getter reports null as 0.
 */
package telnerex.msgs.EVGui;

/**
 * Message class DRPlanSettings of the EVGui subsystem.
 */
public class DRPlanSettings {
	private Integer parallelBootThreadCount;
	private Integer parallelThreadCount;
	private Integer clientBootTimeOut;
	private Integer clientScriptExecutionTimeOut;

	/**
	 * A result of 0 may mean the count was never set. This class applies no other default or range
	 * check, so negative values set by callers pass through unchanged.
	 */
	public int getParallelBootThreadCount() {
		return parallelBootThreadCount != null ? parallelBootThreadCount : 0;
	}

	public void setParallelBootThreadCount(int parallelBootThreadCount) {
		this.parallelBootThreadCount = parallelBootThreadCount;
	}

	public int getParallelThreadCount() {
		return parallelThreadCount != null ? parallelThreadCount : 0;
	}

	public void setParallelThreadCount(int parallelThreadCount) {
		this.parallelThreadCount = parallelThreadCount;
	}

	/**
	 * No unit is applied to the timeout here; the value is passed on as given.
	 */
	public int getClientBootTimeOut() {
		return clientBootTimeOut != null ? clientBootTimeOut : 0;
	}

	public void setClientBootTimeOut(int clientBootTimeOut) {
		this.clientBootTimeOut = clientBootTimeOut;
	}

	public int getClientScriptExecutionTimeOut() {
		return clientScriptExecutionTimeOut != null ? clientScriptExecutionTimeOut : 0;
	}

	public void setClientScriptExecutionTimeOut(int clientScriptExecutionTimeOut) {
		this.clientScriptExecutionTimeOut = clientScriptExecutionTimeOut;
	}
}
