package telnerex.ida;

public interface XMLBrowseString {
}
