package telnerex.ida.xChange;

public class DagPseudoClientCreationDialog extends telnerex.dialog.PDialog {
}
