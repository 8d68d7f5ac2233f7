package telnerex.ida.cloudConnector;

public class CCDummyInstanceNode extends telnerex.treenode.BackupSetNode {
}
