package telnerex.ida.xChange.mailbox;

public class XmbBrowseBackupSetNode extends telnerex.treenode.FsBrowseBackupSetNode {
}
