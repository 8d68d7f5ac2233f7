package telnerex.clientgroup;

public class ClientPropertyDialog {
}
