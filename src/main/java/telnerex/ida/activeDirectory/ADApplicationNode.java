package telnerex.ida.activeDirectory;

public class ADApplicationNode extends telnerex.treenode.ApplicationNode {
}
