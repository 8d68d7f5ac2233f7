package telnerex.ida.sap;

public class SAPHANAInstancePropertyDialog extends telnerex.dialog.PDialog {
}
