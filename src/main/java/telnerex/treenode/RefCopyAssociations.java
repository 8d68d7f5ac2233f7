package telnerex.treenode;

public class RefCopyAssociations {
}
