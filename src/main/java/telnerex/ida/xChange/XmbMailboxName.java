package telnerex.ida.xChange;

public class XmbMailboxName {
}
