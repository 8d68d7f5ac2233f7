/*
 * Describes one backed-up item by the path given at construction, plus mailbox, folder, date, type
 * and message header fields that are set afterwards. The path is passed to the superclass and also
 * kept in a final field here. The from, to and subject setters turn null into "", so their getters
 * never return null. The folder, mailbox and date setters store their value as given, including
 * null.
 */
package telnerex.ida.xChange.mailbox;

import telnerex.components.BackedupDataElement;

/**
 * A backed up mailbox item chosen for a restore: its path with the mailbox, folder, type and date it belongs to.
 */
public class XmbBackedupDataElement extends BackedupDataElement {

	/**
	 * Fixed at construction; no setter can change it later.
	 */
	private final String sourcePath;

	public XmbBackedupDataElement(String sourcePath) {
		super(sourcePath);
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

	/**
	 * Stays 0 until setType is called.
	 */
	private int type;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	private String msgFrom = "";
	private String msgTo = "";
	private String msgSubject = "";

	public String getMsgFrom() {
		return msgFrom;
	}

	public void setMsgFrom(String msgFrom) {
		this.msgFrom = msgFrom == null ? "" : msgFrom;
	}

	public String getMsgTo() {
		return msgTo;
	}

	public void setMsgTo(String msgTo) {
		this.msgTo = msgTo == null ? "" : msgTo;
	}

	public String getMsgSubject() {
		return msgSubject;
	}

	public void setMsgSubject(String msgSubject) {
		this.msgSubject = msgSubject == null ? "" : msgSubject;
	}
}
