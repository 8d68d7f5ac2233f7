package telnerex.ida.cloudConnector.browse.oci;

public class OCIBrowseAppTypeNode extends telnerex.treenode.BrowseAppTypeNode {
}
