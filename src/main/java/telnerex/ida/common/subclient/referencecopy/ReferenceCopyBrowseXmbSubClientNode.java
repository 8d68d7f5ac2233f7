package telnerex.ida.common.subclient.referencecopy;

public class ReferenceCopyBrowseXmbSubClientNode extends telnerex.treenode.SubClientNode {
}
