package telnerex.ida.db2;

public class DB2InstancePropertyDialog extends telnerex.dialog.PDialog {
}
