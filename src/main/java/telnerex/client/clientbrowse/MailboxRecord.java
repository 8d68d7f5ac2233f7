package telnerex.client.clientbrowse;

public class MailboxRecord {
}
