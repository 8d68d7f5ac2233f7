package telnerex.mediamanagement.dialog;

/**
 * Details of a storage policy copy; holds the request for the copies a copy can fail over to.
 */
public class AGCDetailDialog {

	/** The storage policy and copy whose failover candidates are asked for. */
	public static class GetFailOverCandidatesReq {
		/**
		 * Both ids stay 0 until the caller sets them before sending.
		 */
		public int archiveGroupId;
		public int copyId;
	}
}
