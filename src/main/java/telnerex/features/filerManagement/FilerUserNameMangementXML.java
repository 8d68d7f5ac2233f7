package telnerex.features.filerManagement;

public class FilerUserNameMangementXML {
}
