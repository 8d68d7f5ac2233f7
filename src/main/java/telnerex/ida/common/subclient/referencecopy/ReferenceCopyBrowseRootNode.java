package telnerex.ida.common.subclient.referencecopy;

public class ReferenceCopyBrowseRootNode extends telnerex.treenode.FsBrowseBackupSetNode {
}
