package telnerex.msgs.databrowse;

/**
 * Message class AggregateResult of the databrowse subsystem.
 */
public class AggregateResult {
	private Long result;

	/**
	 * An unset result returns 0L, the same as a real zero.
	 */
	public long getResult() {
		return result != null ? result : 0L;
	}

	public void setResult(long result) {
		this.result = result;
	}
}
