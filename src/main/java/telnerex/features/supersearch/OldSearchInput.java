package telnerex.features.supersearch;

public class OldSearchInput {
}
