package telnerex.features.security.activedir;

public class SecurityNode extends telnerex.treenode.CommNetTreeNode {
}
