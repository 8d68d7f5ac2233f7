package telnerex.ida.oracle;

public class OSubClientInfo {
}
