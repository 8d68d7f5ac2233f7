package telnerex.ida.sap;

public class SAPApplicationNode extends telnerex.treenode.ApplicationNode {
}
