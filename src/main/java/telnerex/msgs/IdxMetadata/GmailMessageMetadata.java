package telnerex.msgs.IdxMetadata;

/**
 * Message class GmailMessageMetadata of the IdxMetadata subsystem.
 */
public class GmailMessageMetadata {
	private Integer attachmentFlag;

	public int getAttachmentFlag() {
		return attachmentFlag != null ? attachmentFlag : 0;
	}

	public void setAttachmentFlag(Integer attachmentFlag) {
		this.attachmentFlag = attachmentFlag;
	}
}
