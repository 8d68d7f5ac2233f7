package telnerex.features.security.activedir;

public class ExternalDomainsNode extends telnerex.treenode.CommNetTreeNode {
}
