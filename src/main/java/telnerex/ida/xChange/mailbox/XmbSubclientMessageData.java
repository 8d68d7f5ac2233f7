package telnerex.ida.xChange.mailbox;

public class XmbSubclientMessageData {
}
