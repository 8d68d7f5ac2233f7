package telnerex.ida.xChange.mailbox;

public class XmbArchiverSubclientBrowseMailBoxNode extends telnerex.treenode.BrowseMailBoxNode {
}
