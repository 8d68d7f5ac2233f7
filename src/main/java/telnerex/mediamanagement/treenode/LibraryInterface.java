package telnerex.mediamanagement.treenode;

public class LibraryInterface {
}
