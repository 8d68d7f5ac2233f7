package telnerex.ida.common;

public class MonikerUtils {
}
