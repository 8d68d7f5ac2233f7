package telnerex.ida.filerepl.appbrowse;

public class RecoveryPointAppBrowseNode extends telnerex.treenode.BrowseDirNode {
}
