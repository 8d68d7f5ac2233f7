package telnerex.features.filerManagement;

public class FilerManagementDialog {
}
