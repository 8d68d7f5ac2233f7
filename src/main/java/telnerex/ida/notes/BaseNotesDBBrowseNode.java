package telnerex.ida.notes;

public class BaseNotesDBBrowseNode extends telnerex.treenode.BrowseDirNode {
}
