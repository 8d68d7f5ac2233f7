package telnerex.features.filerManagement;

public class ArrayServiceXML {
}
