package telnerex.ida.common;

public interface PageLoader {
}
