package telnerex.ida.sap;

public class SAPInstanceNode extends telnerex.treenode.InstanceNode {
}
