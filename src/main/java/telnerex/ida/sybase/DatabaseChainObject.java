package telnerex.ida.sybase;

public class DatabaseChainObject {
}
