package telnerex.ida.xChange.mailbox;

/**
 * A backed up mailbox item chosen for a restore: its path with the mailbox, folder, type and date it belongs to.
 */
public class XmbBackedupDataElement {

	private final String sourcePath;

	public XmbBackedupDataElement(String sourcePath) {
		this.sourcePath = sourcePath;
	}

	public String getSourcePath() {
		return sourcePath;
	}

	private String folder = "";

	public String getFolder() {
		return folder;
	}

	public void setFolder(String folder) {
		this.folder = folder;
	}

	private String mailbox = "";

	public String getMailbox() {
		return mailbox;
	}

	public void setMailbox(String mailbox) {
		this.mailbox = mailbox;
	}

	private String msgDateTime = "";

	public String getMsgDateTime() {
		return msgDateTime;
	}

	public void setMsgDateTime(String msgDateTime) {
		this.msgDateTime = msgDateTime;
	}

	private int type;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
