package telnerex.treenode;

public class External {
}
