package telnerex.ida.xChange.mailbox;

public class XmbSubClientNode extends telnerex.treenode.SubClientNode {
}
