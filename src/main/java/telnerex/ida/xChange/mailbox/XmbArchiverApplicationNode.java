package telnerex.ida.xChange.mailbox;

public class XmbArchiverApplicationNode extends telnerex.treenode.ApplicationNode {
}
