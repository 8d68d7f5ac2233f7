package telnerex.features.filerManagement;

public class FilerManagementDialogXML {
}
