package telnerex.ida.objectserver;

public class NewObjServerPsuedoClientDialog extends telnerex.dialog.PDialog {
}
