package telnerex.ida.dataclass;

public class DataClassificationAppNode extends telnerex.treenode.ApplicationNode {
}
