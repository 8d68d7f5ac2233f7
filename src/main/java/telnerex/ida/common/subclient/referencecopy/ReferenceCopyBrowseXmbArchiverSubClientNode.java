package telnerex.ida.common.subclient.referencecopy;

public class ReferenceCopyBrowseXmbArchiverSubClientNode extends telnerex.treenode.SubClientNode {
}
