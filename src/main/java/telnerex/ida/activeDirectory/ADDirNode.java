package telnerex.ida.activeDirectory;

public class ADDirNode extends telnerex.treenode.BrowseDirNode {
}
