/*
 * Mail message fields: an attachment flag, subject, sender and recipient. The flag reads 0 when
 * unset, and the text getters return null.
 */
package telnerex.msgs.IdxMetadata;

/**
 * Message class GmailMessageMetadata of the IdxMetadata subsystem.
 */
public class GmailMessageMetadata {
	private Integer attachmentFlag;
	private String subject;
	private String from;
	private String to;

	/**
	 * Example: a fresh object gives 0; after setAttachmentFlag(1) it gives 1.
	 */
	public int getAttachmentFlag() {
		return attachmentFlag != null ? attachmentFlag : 0;
	}

	public void setAttachmentFlag(int attachmentFlag) {
		this.attachmentFlag = attachmentFlag;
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
}
