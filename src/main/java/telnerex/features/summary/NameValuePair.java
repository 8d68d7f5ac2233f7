package telnerex.features.summary;

public class NameValuePair {
}
