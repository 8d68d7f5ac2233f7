package telnerex.ida.xChange;

public class XmbMessageName {
}
