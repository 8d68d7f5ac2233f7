package telnerex.ida.recdir;

public class NodeLocatorUtility {
}
