package telnerex.oldschedule.ida.xChange.mailbox.restore;

public class MailboxRecord {
}
