/*
 * Carries a processed-item count and a status text for a browse in progress; the count reads 0
 * when unset, while the plain text getter returns null.
 */
package telnerex.msgs.databrowse;

/**
 * Message class BrowseProgress of the databrowse subsystem.
 */
public class BrowseProgress {
	private Long processedItems;
	private String statusMessage;

	public long getProcessedItems() {
		return processedItems != null ? processedItems : 0L;
	}

	public Long getProcessedItems(boolean create) {
		if (create && processedItems == null) {
			processedItems = 0L;
		}
		return processedItems;
	}

	public void setProcessedItems(long processedItems) {
		this.processedItems = processedItems;
	}

	public String getStatusMessage() {
		return statusMessage;
	}

	/**
	 * With create true an unset message is first stored as an empty string, so this call and every
	 * later getter call return a non-null value.
	 */
	public String getStatusMessage(boolean create) {
		if (create && statusMessage == null) {
			statusMessage = "";
		}
		return statusMessage;
	}

	public void setStatusMessage(String statusMessage) {
		this.statusMessage = statusMessage;
	}
}
