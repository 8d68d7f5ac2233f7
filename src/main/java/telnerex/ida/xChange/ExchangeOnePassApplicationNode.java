package telnerex.ida.xChange;

public class ExchangeOnePassApplicationNode extends telnerex.treenode.ApplicationNode {
}
