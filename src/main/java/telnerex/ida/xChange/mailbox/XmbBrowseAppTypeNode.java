package telnerex.ida.xChange.mailbox;

public class XmbBrowseAppTypeNode extends telnerex.treenode.BrowseAppTypeNode {
}
