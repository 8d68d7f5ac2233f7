/*
 * Holds what a mailbox browse shows of a message. The one-argument constructor turns a null name
 * into "" and uses that name as the subject. The metadata constructors chain to it, then overwrite
 * subject, sender and recipient from the metadata, keeping the name as subject when the metadata
 * has none.
 */
package telnerex.ida.xChange;

import telnerex.msgs.IdxMetadata.ExchData;
import telnerex.msgs.IdxMetadata.GmailMessageMetadata;

/**
 * A mail message of a mailbox browse: subject, sender, recipient and flags, from the index metadata or, without it, the item name.
 */
public class XmbMessageName {

	private final String name;
	private String subject;
	private String sender = "";
	private String recipient = "";
	/**
	 * Starts at value 0. Only the Exchange metadata constructor replaces it, with the message
	 * flags.
	 */
	private XMessageFlag flag = new XMessageFlag(0);

	public XmbMessageName(String name) {
		this.name = name == null ? "" : name;
		this.subject = this.name;
	}

	public XmbMessageName(String name, int appTypeId) {
		this(name);
	}

	public XmbMessageName(ExchData data, String name) {
		this(name);
		if (data != null) {
			subject = data.getSubject() == null ? this.name : data.getSubject();
			sender = data.getFrom() == null ? "" : data.getFrom();
			recipient = data.getTo() == null ? "" : data.getTo();
			flag = new XMessageFlag(data.getMsgFlags());
		}
	}

	public XmbMessageName(GmailMessageMetadata data, String name) {
		this(name);
		if (data != null) {
			subject = data.getSubject() == null ? this.name : data.getSubject();
			sender = data.getFrom() == null ? "" : data.getFrom();
			recipient = data.getTo() == null ? "" : data.getTo();
		}
	}

	public String getSubject() {
		return subject;
	}

	public String getSender() {
		return sender;
	}

	public String getRecipient() {
		return recipient;
	}

	public XMessageFlag getFlag() {
		return flag;
	}

	public String toString() {
		return name;
	}
}
