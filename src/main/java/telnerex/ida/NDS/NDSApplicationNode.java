package telnerex.ida.NDS;

public class NDSApplicationNode extends telnerex.treenode.ApplicationNode {
}
