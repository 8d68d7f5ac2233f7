/*
 * Identifies a source of recovery points: an init request string plus client, instance,
 * backup-set, subclient and app-type ids. Each id is boxed and reads 0 until its setter runs, so
 * the getters cannot tell an unset id from 0.
 */
package telnerex.msgs.Ida;

/**
 * Message class RecoveryPointsObject of the Ida subsystem.
 */
public class RecoveryPointsObject {
	private String initRequest;
	private Integer srcClientId;
	private Integer srcInstanceId;
	private Integer srcBkpSetId;
	private Integer srcSubclientId;
	private Integer appType;

	/**
	 * Returns null when unset; no default applies to this string.
	 */
	public String getInitRequest() {
		return initRequest;
	}

	public void setInitRequest(String initRequest) {
		this.initRequest = initRequest;
	}

	/**
	 * Example: a new object returns 0; after setSrcClientId(5) it returns 5.
	 */
	public int getSrcClientId() {
		return srcClientId != null ? srcClientId : 0;
	}

	public void setSrcClientId(int srcClientId) {
		this.srcClientId = srcClientId;
	}

	public int getSrcInstanceId() {
		return srcInstanceId != null ? srcInstanceId : 0;
	}

	public void setSrcInstanceId(int srcInstanceId) {
		this.srcInstanceId = srcInstanceId;
	}

	public int getSrcBkpSetId() {
		return srcBkpSetId != null ? srcBkpSetId : 0;
	}

	public void setSrcBkpSetId(int srcBkpSetId) {
		this.srcBkpSetId = srcBkpSetId;
	}

	public int getSrcSubclientId() {
		return srcSubclientId != null ? srcSubclientId : 0;
	}

	public void setSrcSubclientId(int srcSubclientId) {
		this.srcSubclientId = srcSubclientId;
	}

	public int getAppType() {
		return appType != null ? appType : 0;
	}

	public void setAppType(int appType) {
		this.appType = appType;
	}
}
