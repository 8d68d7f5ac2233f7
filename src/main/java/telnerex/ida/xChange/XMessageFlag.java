package telnerex.ida.xChange;

public class XMessageFlag {
}
