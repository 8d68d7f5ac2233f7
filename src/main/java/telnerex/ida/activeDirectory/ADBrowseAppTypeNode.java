package telnerex.ida.activeDirectory;

public class ADBrowseAppTypeNode extends telnerex.treenode.BrowseAppTypeNode {
}
