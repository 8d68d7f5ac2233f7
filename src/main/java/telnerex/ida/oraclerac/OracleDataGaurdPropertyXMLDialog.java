package telnerex.ida.oraclerac;

public class OracleDataGaurdPropertyXMLDialog extends telnerex.dialog.PDialog {
}
