package telnerex.ida.fasttrax;

public class FastraxXdbApplicationNode extends telnerex.ida.xChange.db.XdbApplicationNode {
}
