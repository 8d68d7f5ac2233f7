package telnerex.ida.fasttrax;

public class FastraxW2KXdbApplicationNode extends telnerex.ida.xChange.db.W2KXdbApplicationNode {
}
