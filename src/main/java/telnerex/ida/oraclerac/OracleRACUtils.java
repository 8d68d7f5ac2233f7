package telnerex.ida.oraclerac;

public class OracleRACUtils {
}
