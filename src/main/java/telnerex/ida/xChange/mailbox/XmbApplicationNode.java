package telnerex.ida.xChange.mailbox;

public class XmbApplicationNode extends telnerex.treenode.ApplicationNode {
}
