package telnerex.ida.mySql;

public class MySqlApplicationNode extends telnerex.treenode.ApplicationNode {
}
