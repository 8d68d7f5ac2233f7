package telnerex.ida.recdir;

public class RDQrSubClientData {
}
