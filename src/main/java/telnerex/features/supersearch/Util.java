package telnerex.features.supersearch;

public class Util {
}
