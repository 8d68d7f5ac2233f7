package telnerex.ida.oracle;

public class OracleInstance {
}
