package telnerex.cvmmInst.dialog;

public class AddFileServerPseudoClientDialog {
}
