package telnerex.features.filerManagement;

public class ArrayFeature {
}
