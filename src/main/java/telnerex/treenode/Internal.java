package telnerex.treenode;

public class Internal {
}
