package telnerex.ida.oracle;

public class OraVersion {
}
