package telnerex.features.filerManagement;

public class FilerInfoList {
}
