package telnerex.ida.common;

public class AppIdUtils {
}
