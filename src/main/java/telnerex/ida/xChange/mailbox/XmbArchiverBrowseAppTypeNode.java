package telnerex.ida.xChange.mailbox;

public class XmbArchiverBrowseAppTypeNode extends telnerex.treenode.BrowseAppTypeNode {
}
