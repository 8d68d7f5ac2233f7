/*
 * Message fields: parent GUID, subject, sender, recipient and a flag word. The text getters return
 * null when unset, and getMsgFlags returns 0.
 */
package telnerex.msgs.IdxMetadata;

/**
 * Message class ExchData of the IdxMetadata subsystem.
 */
public class ExchData {
	private String parentGuid;
	private String subject;
	private String from;
	private String to;
	private Integer msgFlags;

	public String getParentGuid() {
		return parentGuid;
	}

	public void setParentGuid(String parentGuid) {
		this.parentGuid = parentGuid;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getTo() {
		return to;
	}

	public void setTo(String to) {
		this.to = to;
	}

	/**
	 * Example: unset gives 0; after setMsgFlags(3) it gives 3, so no bit reads as set until a
	 * setter runs.
	 */
	public int getMsgFlags() {
		return msgFlags != null ? msgFlags : 0;
	}

	public void setMsgFlags(int msgFlags) {
		this.msgFlags = msgFlags;
	}
}
