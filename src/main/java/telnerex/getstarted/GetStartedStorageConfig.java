package telnerex.getstarted;

/**
 * State of the getting-started storage configuration: once it has made the first storage
 * policy (INITIALIZED), new virtualization clients are given that policy.
 */
public class GetStartedStorageConfig {
	public enum STATUS {
		NOT_INITIALIZED, INITIALIZED
	}

	/** The fields the storage configuration requires, and whether they are filled. */
	public static class RequiredFields {
		/**
		 * One status for the whole process, starting NOT_INITIALIZED; it is read and written only
		 * under the RequiredFields class lock.
		 */
		private static STATUS status = STATUS.NOT_INITIALIZED;

		public static synchronized STATUS getStatus() {
			return status;
		}

		public static synchronized void setStatus(STATUS newStatus) {
			status = newStatus;
		}
	}

	private GetStartedStorageConfig() {
	}
}
