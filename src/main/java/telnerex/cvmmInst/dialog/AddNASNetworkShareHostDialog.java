package telnerex.cvmmInst.dialog;

public class AddNASNetworkShareHostDialog {
}
