package telnerex.features.filerManagement;

public class FilerElement {
}
