package telnerex.ida.oraclerac;

public class RACInstancePropertyXMLDialog extends telnerex.dialog.PDialog {
}
