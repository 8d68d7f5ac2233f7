package telnerex.ida.sharepoint;

public class NewSharePointFarmDialog extends telnerex.dialog.PDialog {
}
