package telnerex.ida.oracle;

public class OracleInstanceDataForQRAgent {
}
