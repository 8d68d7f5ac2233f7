package telnerex.ida.oracle;

public class OStatus {
}
