package telnerex.ida.xChange.db;

public class W2KXdbApplicationNode extends XdbApplicationNode {
}
