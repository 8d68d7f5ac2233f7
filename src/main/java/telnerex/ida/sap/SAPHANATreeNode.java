package telnerex.ida.sap;

public class SAPHANATreeNode extends telnerex.treenode.CommNetTreeNode {
}
