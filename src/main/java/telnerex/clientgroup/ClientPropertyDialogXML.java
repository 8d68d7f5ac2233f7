package telnerex.clientgroup;

public class ClientPropertyDialogXML {
}
