package telnerex.cvmmInst.dialog;

public class AddUpdateNDMPHostDialog {
}
