package telnerex.ida.common;

public class Utils {
}
