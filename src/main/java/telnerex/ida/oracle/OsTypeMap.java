package telnerex.ida.oracle;

public class OsTypeMap {
}
