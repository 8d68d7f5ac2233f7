package telnerex.ida.xChange.mailbox;

public class XmbArchiverSubclientBrowseAppTypeNode extends telnerex.treenode.BrowseAppTypeNode {
}
