package telnerex.ida.oracle;

public class OracleInstanceInfo {
}
