package telnerex.controlpanel;

public class ClientOrGroupItem {
}
