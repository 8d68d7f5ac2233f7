package telnerex.ida.oracle;

public class ORedirectItem {
}
