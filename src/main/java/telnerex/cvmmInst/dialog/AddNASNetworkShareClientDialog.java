package telnerex.cvmmInst.dialog;

public class AddNASNetworkShareClientDialog {
}
