package telnerex.mediamanagement.dialog;

public class CloudVMManagementPanel {
}
