package telnerex.ida.edgeDrive;

public class EDPsuedoClientDialog extends telnerex.dialog.PDialog {
}
